// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public record Tag<T>(Set<T> values) {

	/**
	 * Built from planks names here, not from the server's tag data.
	 */
	public static final Tag<Material> PLANKS = new Tag<>(EnumSet.copyOf(Arrays.stream(Material.values())
			.filter(material -> material.name().endsWith("_PLANKS")).toList()));
}
