// Stand-in for a 1.7.10 server
package net.minecraft.server.v1_7_R4;

import java.util.*;

public class PlayerConnection {
	public final List<Packet> sent = new ArrayList<>();

	/**
	 * The server sends the packet to the client; this stub only records it.
	 */
	public void sendPacket(Packet packet) {
		sent.add(packet);
	}
}
