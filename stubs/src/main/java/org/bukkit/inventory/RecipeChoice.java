// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import java.util.Set;
import java.util.function.Predicate;

import org.bukkit.Material;
import org.bukkit.Tag;

public interface RecipeChoice extends Predicate<ItemStack> {

	class MaterialChoice implements RecipeChoice {

		private final Set<Material> choices;

		/**
		 * Unlike Bukkit, accepts air and no choices; duplicates throw.
		 */
		public MaterialChoice(Material... choices) {
			this.choices = Set.of(choices);
		}

		public MaterialChoice(Tag<Material> choices) {
			this.choices = choices.values();
		}

		@Override
		public boolean test(ItemStack item) {
			return choices.contains(item.getType());
		}

		@Override
		public String toString() {
			return choices.toString();
		}
	}
}
