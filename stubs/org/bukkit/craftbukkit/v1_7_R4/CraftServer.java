// Stand-in for a 1.7.10 server
package org.bukkit.craftbukkit.v1_7_R4;

public class CraftServer {
}
