/*
 * Sends a heart particle from (1,2,3) with two players in the world and expects the packet,
 * including the dy of 0.5 and amount of 7, only on the connection of the player in range.
 */
package com.veldevex.individualmessages;

import static org.junit.Assert.assertEquals;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.junit.Test;

public class ParticleTest {
	@Test
	public void sendsToPlayersWithin64Blocks() {
		World world = new World();
		// 64 blocks straight up, so exactly 64 counts as in range; the far player is 65 away along
		// z.
		CraftPlayer near = new CraftPlayer(new Location(world, 1, 66, 3));
		CraftPlayer far = new CraftPlayer(new Location(world, 1, 2, 68));
		world.getPlayers().add(near);
		world.getPlayers().add(far);
		Particle particle = new Particle("heart");
		particle.dy = 0.5f;
		particle.amount = 7;
		particle.send(new Location(world, 1, 2, 3));
		assertEquals("[heart 1.0 2.0 3.0 0.0 0.5 0.0 0.0 7]", near.getHandle().playerConnection.sent.toString());
		assertEquals("[]", far.getHandle().playerConnection.sent.toString());
	}
}
