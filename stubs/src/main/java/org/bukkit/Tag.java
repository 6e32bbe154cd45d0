// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.EnumSet;
import java.util.Set;

public record Tag<T>(Set<T> values) {

	public static final Tag<Material> PLANKS = new Tag<>(EnumSet.of(Material.OAK_PLANKS, Material.SPRUCE_PLANKS,
			Material.BIRCH_PLANKS, Material.JUNGLE_PLANKS, Material.ACACIA_PLANKS, Material.DARK_OAK_PLANKS));
}
