// Stand-in for the server's Bukkit API.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {

	String getName();

	Server getServer();
}
