/* Stand-in for the Minecraft server's Bukkit API (see README): the particles a world can spawn. */
package org.bukkit;

public enum Particle {
	VILLAGER_HAPPY, VILLAGER_ANGRY
}
