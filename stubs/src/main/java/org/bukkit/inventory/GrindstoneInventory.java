// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class GrindstoneInventory extends Inventory {

	public GrindstoneInventory() {
		super(InventoryType.GRINDSTONE);
	}
}
