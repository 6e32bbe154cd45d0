/*
 * Reads, writes and removes a string value under a namespaced key in an item's persistent data
 * container. The write and remove helpers change the meta and set it back on the stack, which they
 * return, so calls can be chained as ItemPacks does.
 */
package me.torreren.HeadCraft;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class Utils {
	
	public static boolean hasNBTtag(ItemStack itemstack, NamespacedKey namespacedKey) {
		PersistentDataContainer data = itemstack.getItemMeta().getPersistentDataContainer();
		// Only a value stored as a string counts; the same key holding another type gives false.
		return data.has(namespacedKey, PersistentDataType.STRING);
	}
	
	public static String getNBTstring(ItemStack itemstack, NamespacedKey namespacedKey) {
		PersistentDataContainer data = itemstack.getItemMeta().getPersistentDataContainer();
		// Returns null when the key has no string value.
		return data.get(namespacedKey, PersistentDataType.STRING);
	}
	
	public static ItemStack setNBTstring(ItemStack itemstack, NamespacedKey namespacedKey, String NBTvalue) {
		ItemMeta im = itemstack.getItemMeta();
		PersistentDataContainer data = im.getPersistentDataContainer();
		data.set(namespacedKey, PersistentDataType.STRING, NBTvalue);
		// Changes to the meta reach the stack only once it is set back here.
		itemstack.setItemMeta(im);
		return itemstack;
	}
	
	/**
	 * Removes the key whatever type its value has.
	 */
	public static ItemStack removeNBTstring(ItemStack itemstack, NamespacedKey namespacedKey) {
		ItemMeta im = itemstack.getItemMeta();
		PersistentDataContainer data = im.getPersistentDataContainer();
		data.remove(namespacedKey);
		itemstack.setItemMeta(im);
		return itemstack;
	}
	
}
