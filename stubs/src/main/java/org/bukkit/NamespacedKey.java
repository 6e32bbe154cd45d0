// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit, keys and namespaces aren't validated.
 */
public record NamespacedKey(String namespace, String key) implements java.io.Serializable {

	public NamespacedKey(Plugin plugin, String key) {
		this(plugin.getName().toLowerCase(Locale.ROOT), key);
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}
