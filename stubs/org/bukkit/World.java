/* Stand-in for the Bukkit API (see README): a world; it keeps and prints the particles spawned in it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
	private final String name;
	private final List<Particle> particles = new ArrayList<Particle>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Particle> getParticles() {
		return particles;
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX,
			double offsetY, double offsetZ, double extra) {
		particles.add(particle);
		System.out.println("[particle] " + count + " " + particle + " at " + location);
	}
}
