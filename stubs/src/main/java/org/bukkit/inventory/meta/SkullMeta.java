// Stand-in for the server's Bukkit API.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

/**
 * Bukkit's SkullMeta is an interface, not a class.
 */
public class SkullMeta extends ItemMeta {

	private OfflinePlayer owningPlayer;

	public OfflinePlayer getOwningPlayer() {
		return owningPlayer;
	}

	public boolean setOwningPlayer(OfflinePlayer owningPlayer) {
		this.owningPlayer = owningPlayer;
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + (owningPlayer == null ? "" : " owner=" + owningPlayer.getName());
	}
}
