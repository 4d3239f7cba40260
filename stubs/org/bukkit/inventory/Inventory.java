/* Stand-in for the Bukkit API (see README): an inventory with a title and a fixed number of slots. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private final ItemStack[] slots;
	private final int storage;

	public Inventory(int size, String title) {
		this(size, size, title);
	}

	/** storage: how many of the first slots addItem, clear and the contents take. */
	protected Inventory(int size, int storage, String title) {
		this.slots = new ItemStack[size];
		this.storage = storage;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Puts each stack into the first free slot; one that finds none is left out. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < storage; slot++) {
				if (slots[slot] == null) {
					slots[slot] = item;
					break;
				}
			}
		}
	}

	public void clear() {
		setContents(new ItemStack[0]);
	}

	public ItemStack[] getContents() {
		return Arrays.copyOf(slots, storage);
	}

	public void setContents(ItemStack[] items) {
		for (int slot = 0; slot < storage; slot++) {
			slots[slot] = slot < items.length ? items[slot] : null;
		}
	}
}
