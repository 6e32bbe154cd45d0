// Stand-in for the server's Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory clickedInventory;
	private final int slot;
	private final boolean rightClick;
	private ItemStack cursor;

	/**
	 * Right-click is a plain flag here; Bukkit's event derives it, and the clicked inventory, from
	 * a click type and view.
	 */
	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot, boolean rightClick,
			ItemStack cursor) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.rightClick = rightClick;
		this.cursor = cursor;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public int getSlot() {
		return slot;
	}

	public boolean isRightClick() {
		return rightClick;
	}

	public ItemStack getCursor() {
		return cursor == null ? new ItemStack(Material.AIR) : cursor;
	}

	public void setCursor(ItemStack cursor) {
		this.cursor = cursor;
	}

	public ItemStack getCurrentItem() {
		ItemStack current = clickedInventory.getItem(slot);
		return current == null ? new ItemStack(Material.AIR) : current;
	}
}
