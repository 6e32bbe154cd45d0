// Stand-in for the server's Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryType {
	PLAYER(41), ANVIL(3), GRINDSTONE(3);

	private final int defaultSize;

	InventoryType(int defaultSize) {
		this.defaultSize = defaultSize;
	}

	public int getDefaultSize() {
		return defaultSize;
	}
}
