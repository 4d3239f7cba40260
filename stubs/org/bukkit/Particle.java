/* Stand-in for the Bukkit API (see README): the particles a world can spawn. */
package org.bukkit;

public enum Particle {
	VILLAGER_HAPPY, VILLAGER_ANGRY
}
