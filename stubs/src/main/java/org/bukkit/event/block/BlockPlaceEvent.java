// Stand-in for the server's Bukkit API.
package org.bukkit.event.block;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Holds only the item in hand; Bukkit's event also has the block and player.
 */
public class BlockPlaceEvent extends Event {

	private final ItemStack itemInHand;

	public BlockPlaceEvent(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
