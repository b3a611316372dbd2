// Stand-in for a 1.7.10 server
package net.minecraft.server.v1_7_R4;

public abstract class Packet {
}
