/*
 * Holds a fixed key string, also returned by toString, and leaves computing its replacement value
 * from a player, location and flag to subclasses.
 */
package com.veldevex.individualmessages;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract class SimpleReplacer
{
    private final String replacer;

    public SimpleReplacer(String replacer)
    {
        this.replacer = replacer;
    }

    public String getKey()
    {
        return replacer;
    }

    @Override
    public String toString()
    {
        return replacer;
    }

    /**
     * Each subclass defines what the flag means and which arguments it uses.
     */
    public abstract String getValue(Player p, Location l, Boolean b);

}
