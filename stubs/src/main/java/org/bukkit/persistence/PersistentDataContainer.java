// Stand-in for the server's Bukkit API.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer implements java.io.Serializable {

	private final Map<NamespacedKey, Object> values = new HashMap<>();

	public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
		values.put(key, type.complexType().cast(value));
	}

	public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) {
		return type.complexType().isInstance(values.get(key));
	}

	/**
	 * A value of another type gives null, unlike Bukkit, which throws.
	 */
	public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
		return has(key, type) ? type.complexType().cast(values.get(key)) : null;
	}

	public void remove(NamespacedKey key) {
		values.remove(key);
	}

	public PersistentDataContainer copy() {
		PersistentDataContainer copy = new PersistentDataContainer();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
