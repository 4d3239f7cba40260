/* Stand-in for the Bukkit API (see README): a player's game mode. */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
