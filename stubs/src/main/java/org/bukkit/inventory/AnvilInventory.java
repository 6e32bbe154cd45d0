// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class AnvilInventory extends Inventory {

	private String renameText;

	public AnvilInventory() {
		super(InventoryType.ANVIL);
	}

	public String getRenameText() {
		return renameText;
	}

	/**
	 * Set by hand in this stub; in Bukkit it is what the player types.
	 */
	public void setRenameText(String renameText) {
		this.renameText = renameText;
	}
}
