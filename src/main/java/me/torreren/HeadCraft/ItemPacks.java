/*
 * Turns an item stack into a player head that carries the stack as a JSON string in its persistent
 * data, and back again. getItemAsString stores material, amount, name, lore and a Base64 copy of
 * the whole stack written with Bukkit's object stream. getItemFromString prefers that copy and
 * rebuilds from the plain fields when it is absent or unreadable. The key is built from the plugin
 * when the class loads, so Main must be loaded before the class is first used.
 */
package me.torreren.HeadCraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class ItemPacks {
	
	private static Main plugin = Main.getPlugin(Main.class);
	/**
	 * Events uses this same key to spot packs when placing blocks and clicking inventories.
	 */
	private static final NamespacedKey ITEM_HEAD_CONTENT_KEY = new NamespacedKey(plugin, "item_head_content");
	
	/**
	 * Builds amount heads that all hold the same content, with a fixed display name and lore
	 * naming the content, e.g. 10 dirt gives the line Content: dirt x10.
	 */
	public static ItemStack getItemPack(ItemStack contentItemStack, int amount) {
		ItemStack itemPack = new ItemStack(Material.PLAYER_HEAD, amount);
		itemPack = Utils.setNBTstring(itemPack, ITEM_HEAD_CONTENT_KEY, getItemAsString(contentItemStack));
		ItemMeta im = itemPack.getItemMeta();
		im.setDisplayName("§fItem Head Pack");
		List<String> lore = new ArrayList<String>();
		// A custom display name is shown when the content has one; otherwise the material key,
		// such as dirt.
		String contentName = contentItemStack.getItemMeta().hasDisplayName() ?
				contentItemStack.getItemMeta().getDisplayName(): 
				contentItemStack.getType().getKey().getKey();
		lore.add("§7Content: §f" + contentName + " x" + contentItemStack.getAmount());
		im.setLore(lore);
		itemPack.setItemMeta(im);
		return itemPack;
	}
	
	public static ItemStack getItemPack(ItemStack contentItemStack) {
		return getItemPack(contentItemStack, 1);
	}
	
	/**
	 * Returns null when the stored string is not valid JSON.
	 */
	public static ItemStack getContent(ItemStack headItemStack) {
		return getItemFromString(Utils.getNBTstring(headItemStack, ITEM_HEAD_CONTENT_KEY));
	}
	
	public static NamespacedKey getContentNBTkey() {
		return ITEM_HEAD_CONTENT_KEY;
	}
	
	@SuppressWarnings("unchecked")
	private static String getItemAsString(ItemStack itemstack) {
	    Map<String, Object> map = new HashMap<>();
	    map.put("material", itemstack.getType().toString());
	    // The amount is kept as a string and read back with Integer.parseInt.
	    map.put("amount", String.valueOf(itemstack.getAmount()));
	    ItemMeta im = itemstack.getItemMeta();
	    if(im.hasDisplayName()) {
		    map.put("name", im.getDisplayName());
	    }
	    if(im.hasLore()) {
		    map.put("lore", im.getLore());
	    }
	    // The whole stack is stored too, so durability, potion type and other item data come back.
	    try {
		    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		    BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes);
		    out.writeObject(itemstack);
		    out.close();
		    // If writing the stack fails, the item entry is left out and reading falls back to the
		    // plain fields.
		    map.put("item", Base64.getEncoder().encodeToString(bytes.toByteArray()));
	    } catch (IOException e) {
		    e.printStackTrace();
	    }
	    JSONObject json = new JSONObject(map);
	    return json.toJSONString();
	}

	private static ItemStack getItemFromString(String string) {
	    JSONParser parser = new JSONParser();
	    JSONObject json = null;
	    try {
	        json = (JSONObject)parser.parse(string);
	    } catch (ParseException e) {
	        e.printStackTrace();
	    }
	    if (json == null)
	    	return null;
	    // Packs without the whole stack are rebuilt from material, amount, name and lore below.
	    if(json.containsKey("item")) {
		    try {
			    byte[] bytes = Base64.getDecoder().decode((String)json.get("item"));
			    return (ItemStack)new BukkitObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
		    } catch (IOException | ClassNotFoundException e) {
			    e.printStackTrace();
		    }
	    }
	    // Rebuild path: material and amount make a new stack, then name and lore are put back,
	    // while enchantments and other data are not restored.
	    Material material = Material.getMaterial((String)json.get("material"));
	    int amount = Integer.parseInt((String)json.get("amount"));
	    ItemStack itemstack = new ItemStack(material, amount);
	    ItemMeta im = itemstack.getItemMeta();
	    if(json.containsKey("name")) {
		    String name = (String)json.get("name");
		    im.setDisplayName(name);
	    }
	    if(json.containsKey("lore")) {
		    List<String> lore = new ArrayList<String>();
		    JSONArray jsonArray = (JSONArray)json.get("lore");
		    for(int i = 0; i < jsonArray.size(); i++) {
		    	// Each lore entry is turned into text with String.valueOf.
		    	lore.add(String.valueOf(jsonArray.get(i)));
		    }
		    im.setLore(lore);
	    }
	    itemstack.setItemMeta(im);
	    return itemstack;
	}
	
	
}
