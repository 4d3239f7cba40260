/* Stand-in for the Bukkit API (see README): chat colours as § codes. */
package org.bukkit;

public enum ChatColor {
	GRAY('7'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
