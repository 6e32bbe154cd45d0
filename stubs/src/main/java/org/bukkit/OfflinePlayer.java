// Stand-in for the server's Bukkit API.
package org.bukkit;

public class OfflinePlayer implements java.io.Serializable {

	private final String name;

	public OfflinePlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
