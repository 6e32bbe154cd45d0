// Stand-in for the server's Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Cloneable, java.io.Serializable {

	private String displayName;
	private List<String> lore;
	private Map<String, Integer> enchants = new TreeMap<>();
	private PersistentDataContainer data = new PersistentDataContainer();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore() {
		return lore;
	}

	/**
	 * A null list throws here, unlike Bukkit, where null removes the lore.
	 */
	public void setLore(List<String> lore) {
		this.lore = List.copyOf(lore);
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	/**
	 * Takes a name and no level-restriction flag, unlike Bukkit's addEnchant, which takes an
	 * Enchantment.
	 */
	public void addEnchant(String enchantment, int level) {
		enchants.put(enchantment, level);
	}

	public PersistentDataContainer getPersistentDataContainer() {
		return data;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = new TreeMap<>(enchants);
			copy.data = data.copy();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return "{name=" + displayName + ", lore=" + lore + ", enchants=" + enchants + ", data=" + data + "}";
	}
}
