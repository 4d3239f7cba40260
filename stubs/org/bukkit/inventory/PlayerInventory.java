/* Stand-in for the Bukkit API (see README): a player's 36 slots, then 4 armour slots (36 to 39). */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(40, 36, "Inventory");
	}

	/** Sets boots, leggings, chestplate and helmet; null empties all four. */
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			setItem(36 + i, items == null ? null : items[i]);
		}
	}
}
