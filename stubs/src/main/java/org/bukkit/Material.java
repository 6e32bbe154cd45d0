// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.Locale;

/**
 * Far fewer materials than Bukkit; getMaterial gives null for names not listed.
 */
public enum Material {
	AIR, BONE, DIRT, STONE, DIAMOND_SWORD, PLAYER_HEAD, BUNDLE, ENCHANTED_BOOK,
	OAK_PLANKS, SPRUCE_PLANKS, BIRCH_PLANKS, JUNGLE_PLANKS, ACACIA_PLANKS, DARK_OAK_PLANKS,
	SHULKER_BOX, WHITE_SHULKER_BOX, ORANGE_SHULKER_BOX, MAGENTA_SHULKER_BOX, LIGHT_BLUE_SHULKER_BOX,
	YELLOW_SHULKER_BOX, LIME_SHULKER_BOX, PINK_SHULKER_BOX, GRAY_SHULKER_BOX, LIGHT_GRAY_SHULKER_BOX,
	CYAN_SHULKER_BOX, PURPLE_SHULKER_BOX, BLUE_SHULKER_BOX, BROWN_SHULKER_BOX, GREEN_SHULKER_BOX,
	RED_SHULKER_BOX, BLACK_SHULKER_BOX;

	public NamespacedKey getKey() {
		return new NamespacedKey("minecraft", name().toLowerCase(Locale.ROOT));
	}

	public static Material getMaterial(String name) {
		for (Material material : values())
			if (material.name().equals(name))
				return material;
		return null;
	}
}
