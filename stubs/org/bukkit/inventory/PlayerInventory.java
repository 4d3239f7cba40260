/* Stand-in for the Bukkit API (see README): a player's 36 slots, then 4 armour slots (36 to 39) that the contents leave out. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(40, 36, "Inventory");
	}

	public ItemStack[] getArmorContents() {
		return new ItemStack[] { getItem(36), getItem(37), getItem(38), getItem(39) };
	}

	/** Sets boots, leggings, chestplate and helmet; null empties all four. */
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			setItem(36 + i, items == null ? null : items[i]);
		}
	}
}
