// Stand-in for a 1.7.10 server
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutWorldParticles extends Packet {
	private String a;
	private float b, c, d, e, f, g, h;
	private int i;

	/**
	 * This stub's own text form lists every field in declaration order, joined by spaces, for the
	 * test to compare.
	 */
	@Override
	public String toString() {
		return a + " " + b + " " + c + " " + d + " " + e + " " + f + " " + g + " " + h + " " + i;
	}
}
