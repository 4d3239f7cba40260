/* Stand-in for the Minecraft server's Bukkit API (see README): a player's game mode. */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
