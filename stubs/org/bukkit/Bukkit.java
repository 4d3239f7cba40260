/* Stand-in for the Bukkit API (see README): the static entry to the server. */
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
	private Bukkit() {
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
