// Stand-in for a 1.7.10 server
package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityPlayer;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final Location location;
	private final EntityPlayer handle = new EntityPlayer();

	/**
	 * CraftBukkit's player wraps an existing EntityPlayer and reads its position from it; this
	 * stub keeps a fixed location and makes its own handle.
	 */
	public CraftPlayer(Location location) {
		this.location = location;
	}

	public Location getLocation() { return location; }
	public EntityPlayer getHandle() { return handle; }
}
