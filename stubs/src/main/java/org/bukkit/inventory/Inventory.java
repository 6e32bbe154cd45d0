// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/**
 * Bukkit's Inventory is an interface, not a class built from a type.
 */
public class Inventory {

	private final InventoryType type;
	private final ItemStack[] items;

	public Inventory(InventoryType type) {
		this.type = type;
		this.items = new ItemStack[type.getDefaultSize()];
	}

	public InventoryType getType() {
		return type;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public void clear(int slot) {
		setItem(slot, null);
	}
}
