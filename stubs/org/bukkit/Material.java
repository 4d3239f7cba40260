/* Stand-in for the Bukkit API (see README): item and block types with their ids. */
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), ENCHANTMENT_TABLE(116), BOW(261), ARROW(262), DIAMOND(264), IRON_SWORD(267),
	WOOD_SWORD(268), STONE_SWORD(272), DIAMOND_SWORD(276), DIAMOND_AXE(279), STICK(280),
	DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
	GOLDEN_APPLE(322), WRITTEN_BOOK(387), GOLDEN_CARROT(396);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
