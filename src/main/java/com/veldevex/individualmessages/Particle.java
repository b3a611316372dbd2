/*
 * Sends one particle effect to nearby players by building the server's world-particles packet
 * through reflection and writing it straight to each player's connection. Class, field,
 * constructor and method handles are resolved once in static fields. send creates a packet and
 * fills it from the location and from the public offset, speed and amount fields. It then pushes
 * that one packet object to every player in range.
 */
package com.veldevex.individualmessages;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Particle {
    // Fields of the world particles packet, looked up by their server-internal names
    private static final ReflectionUtils.RefClass classParticlePacket = ReflectionUtils
            .getRefClass("{nms}.Packet63WorldParticles", "{nms}.PacketPlayOutWorldParticles");
    private static final ReflectionUtils.RefField fieldPacketName = classParticlePacket.getField("a");
    private static final ReflectionUtils.RefField fieldPacketLocX = classParticlePacket.getField("b");
    private static final ReflectionUtils.RefField fieldPacketLocY = classParticlePacket.getField("c");
    private static final ReflectionUtils.RefField fieldPacketLocZ = classParticlePacket.getField("d");
    private static final ReflectionUtils.RefField fieldPacketDifX = classParticlePacket.getField("e");
    private static final ReflectionUtils.RefField fieldPacketDifY = classParticlePacket.getField("f");
    private static final ReflectionUtils.RefField fieldPacketDifZ = classParticlePacket.getField("g");
    private static final ReflectionUtils.RefField fieldPacketSpeed = classParticlePacket.getField("h");
    private static final ReflectionUtils.RefField fieldPacketAmount = classParticlePacket.getField("i");
    private static final ReflectionUtils.RefConstructor particlesConstructor = classParticlePacket.getConstructor();
    private static final ReflectionUtils.RefClass classPacket = ReflectionUtils.getRefClass("{nms}.Packet");
    private static final ReflectionUtils.RefClass classCraftPlayer = ReflectionUtils.getRefClass("{cb}.entity.CraftPlayer");
    private static final ReflectionUtils.RefMethod methodGetHandle = classCraftPlayer.getMethod("getHandle");
    private static final ReflectionUtils.RefClass classEntityPlayer = ReflectionUtils.getRefClass("{nms}.EntityPlayer");
    private static final ReflectionUtils.RefField fieldPlayerConnection = classEntityPlayer.getField("playerConnection");
    private static final ReflectionUtils.RefClass classPlayerConnection = ReflectionUtils.getRefClass("{nms}.PlayerConnection");
    /**
     * The send method is found from the packet class passed to findMethod instead of by name.
     */
    private static final ReflectionUtils.RefMethod methodSendPacket = classPlayerConnection.findMethod(classPacket);
    
    private String name;
	
    public Particle(String name){
    	this.name = name;
    }
    
    /**
     * These are read on every send, so changes take effect on the next call; with the defaults,
     * one particle is shown with no spread and zero speed.
     */
    public float dx = 0f, dy = 0f, dz = 0f;
    public float speed = 0f;
    public int amount = 1;
	public void send(Location loc) {
		Object packet = particlesConstructor.create();

		fieldPacketName.of(packet).set(name);
		// Coordinates are narrowed to float before being written to the packet.
		fieldPacketLocX.of(packet).set((float)loc.getX());
		fieldPacketLocY.of(packet).set((float)loc.getY());
		fieldPacketLocZ.of(packet).set((float)loc.getZ());
		fieldPacketDifX.of(packet).set(dx);
		fieldPacketDifY.of(packet).set(dy);
		fieldPacketDifZ.of(packet).set(dz);
		fieldPacketSpeed.of(packet).set(speed);
		fieldPacketAmount.of(packet).set(amount);
		

		// Only players within 64 blocks receive the packet
		for(Player player : loc.getWorld().getPlayers()){
			// Every player comes from the location's own world, so distance never compares across
			// worlds; a player exactly 64 blocks away still gets the packet, while one at 64.5
			// does not.
			if(player.getLocation().distance(loc) > 64) continue;
			Object handle = methodGetHandle.of(player).call();
			Object connection = fieldPlayerConnection.of(handle).get();
			methodSendPacket.of(connection).call(packet);
		}
	}

}
