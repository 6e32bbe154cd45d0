/*
 * Plugin entry point: it registers the event listener, decides from the server's package name
 * whether grindstone handling is on, and adds a crafting recipe for a plain player head. Events
 * and ItemPacks read the two switches through the getters.
 */
package me.torreren.HeadCraft;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Tag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private boolean itemPackEnabled;
	private boolean grindstoneEnabled;
	
	/**
	 * Packing starts on; grindstone starts off until onEnable decides.
	 */
	public Main() {
		this.itemPackEnabled = true;
		this.grindstoneEnabled = false;
	}
    
    public void onEnable() {
    	Bukkit.getPluginManager().registerEvents(new Events(), this);
    	
    	// A server package name containing 1_14 leaves grindstone handling off; every other name
    	// turns it on.
    	if(getServer().getClass().getPackage().getName().contains("1_14"))  
    		grindstoneEnabled = false;
    	else
    		grindstoneEnabled = true; 
    	
    	registerRecipe(this);
    }
    
    public static void registerRecipe(Plugin plugin) {
        ItemStack headItem = new ItemStack(Material.PLAYER_HEAD);
        ShapedRecipe headRecipe = new ShapedRecipe(new NamespacedKey(plugin, "player_head"), headItem);
        // A bone in the centre with planks above, below and to each side; any plank type counts
        // through the PLANKS tag.
        headRecipe.shape(
        		" p ",
        		"pbp",
        		" p "
        		);
        headRecipe.setIngredient('p', 
        		new RecipeChoice.MaterialChoice(Tag.PLANKS));
        headRecipe.setIngredient('b', 
        		Material.BONE);
        Bukkit.getServer().addRecipe(headRecipe);
    }
	
	public boolean isItemPackingEnabled() {
		return itemPackEnabled;
	}
	
	public boolean isGrindstoneEnabled() {
		return grindstoneEnabled;
	}
    
}
