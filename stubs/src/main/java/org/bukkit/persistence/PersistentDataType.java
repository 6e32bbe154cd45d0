// Stand-in for the server's Bukkit API.
package org.bukkit.persistence;

public record PersistentDataType<T, Z>(Class<Z> complexType) {

	public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);
}
