/*
 * Particle effects shown to players, each naming the server's own particle.
 */
package api;

import org.bukkit.Location;
import org.bukkit.Particle;

public enum ParticleEffect {

	HAPPY_VILLAGER(Particle.VILLAGER_HAPPY), ANGRY_VILLAGER(Particle.VILLAGER_ANGRY);

	private final Particle particle;

	ParticleEffect(Particle particle) {
		this.particle = particle;
	}

	public void display(Location center, float offsetX, float offsetY, float offsetZ,
			float speed, int amount) {
		center.getWorld().spawnParticle(particle, center, amount, offsetX, offsetY, offsetZ,
				speed);
	}
}
