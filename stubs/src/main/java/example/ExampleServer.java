// Example server on the stand-in for the server's Bukkit API: loads the plug-in's jar, plays each job once.
package example;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.GrindstoneInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		// Bukkit's Server and Player are interfaces, so building them with new works only against
		// this stub.
		Server server = new Server();
		Bukkit.setServer(server);
		URL[] jar = { new File(args[0]).toURI().toURL() };
		// Bukkit has no JavaPlugin.load; a real server loads plug-in jars itself.
		JavaPlugin plugin = JavaPlugin.load(new URLClassLoader(jar, ExampleServer.class.getClassLoader()));
		// Bukkit's getRecipe returns Recipe, which needs a cast to ShapedRecipe.
		ShapedRecipe recipe = server.getRecipe(new NamespacedKey(plugin, "player_head"));
		System.out.println("Recipe " + recipe.getKey() + ": " + String.join("|", recipe.getShape()) + " "
				+ recipe.getChoiceMap() + " gives " + recipe.getResult());

		Player player = new Player("Steve");
		AnvilInventory anvil = new AnvilInventory();
		anvil.setItem(0, new ItemStack(Material.PLAYER_HEAD, 5));
		anvil.setRenameText("Alex");
		ItemStack named = play(server, new PrepareAnvilEvent(anvil)).getResult();
		System.out.println("Anvil, 5 plain heads named Alex: " + named);

		GrindstoneInventory grindstone = new GrindstoneInventory();
		InventoryClickEvent grind = play(server, new InventoryClickEvent(player, grindstone, 0, false, named));
		System.out.println("Grindstone, Alex's heads put in: result " + grindstone.getItem(2) + ", cursor "
				+ grind.getCursor());

		Inventory inventory = new Inventory(InventoryType.PLAYER);
		inventory.setItem(0, new ItemStack(Material.DIRT, 10));
		ItemStack heads = new ItemStack(Material.PLAYER_HEAD, 5);
		ItemStack pack = play(server, new InventoryClickEvent(player, inventory, 0, true, heads)).getCursor();
		System.out.println("Packing 10 dirt with 5 plain heads: cursor " + pack + ", slot " + inventory.getItem(0));

		InventoryClickEvent unpack = play(server, new InventoryClickEvent(player, inventory, 1, true, pack));
		System.out.println("Unpacking onto an empty slot: slot " + inventory.getItem(1) + ", cursor "
				+ unpack.getCursor());

		System.out.println("Placing a pack: cancelled " + play(server, new BlockPlaceEvent(pack)).isCancelled());
	}

	private static <E extends Event> E play(Server server, E event) {
		server.getPluginManager().callEvent(event);
		// Bukkit's Server has no tick method.
		server.tick();
		return event;
	}
}
