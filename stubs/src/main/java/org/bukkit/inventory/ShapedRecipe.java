// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {

	private final NamespacedKey key;
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, RecipeChoice> ingredients = new HashMap<>();

	public ShapedRecipe(NamespacedKey key, ItemStack result) {
		this.key = key;
		this.result = result.clone();
	}

	/**
	 * Unchecked here; Bukkit requires one to three rows and rejects ingredient symbols absent from
	 * the shape.
	 */
	public ShapedRecipe shape(String... shape) {
		this.shape = shape.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, RecipeChoice ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, new RecipeChoice.MaterialChoice(ingredient));
	}

	public NamespacedKey getKey() {
		return key;
	}

	public ItemStack getResult() {
		return result.clone();
	}

	public String[] getShape() {
		return shape.clone();
	}

	public Map<Character, RecipeChoice> getChoiceMap() {
		return new HashMap<>(ingredients);
	}
}
