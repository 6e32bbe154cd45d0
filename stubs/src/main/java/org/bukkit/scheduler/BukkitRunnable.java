// Stand-in for the server's Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTask(Plugin plugin) {
		plugin.getServer().scheduleTask(this);
	}
}
