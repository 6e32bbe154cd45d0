/*
 * Checks the plug-in end to end on the stub server, which loadPlugin installs, then loads the
 * plug-in into, once before any test. Each test builds inventories, items and events, hands them
 * to play, then asserts on the event, cursor and slots. Because play also runs one tick, work the
 * plug-in schedules for later is done before the asserts run. anvil and click only build events
 * for play.
 */
package me.torreren.HeadCraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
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
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HeadCraftTest {

	private static final Server server = new Server();
	private static final Player player = new Player("Steve");

	@BeforeAll
	static void loadPlugin() throws Exception {
		Bukkit.setServer(server);
		// Runs the plug-in's onEnable, whose getServer answers through Bukkit, so setServer has to
		// come first.
		JavaPlugin.load(HeadCraftTest.class.getClassLoader());
	}

	@Test
	void registersHeadRecipe() {
		// If the namespace isn't headcraft, getRecipe gives null and the next line throws.
		ShapedRecipe recipe = server.getRecipe(new NamespacedKey("headcraft", "player_head"));
		assertArrayEquals(new String[] { " p ", "pbp", " p " }, recipe.getShape());
		assertPlainHeads(1, recipe.getResult());
		assertTrue(recipe.getChoiceMap().get('b').test(new ItemStack(Material.BONE)));
		RecipeChoice planks = recipe.getChoiceMap().get('p');
		// Any plank kind passes and stone fails, so p matches a set of planks, not one material.
		assertTrue(planks.test(new ItemStack(Material.OAK_PLANKS)));
		assertTrue(planks.test(new ItemStack(Material.BIRCH_PLANKS)));
		assertFalse(planks.test(new ItemStack(Material.STONE)));
	}

	@Test
	void namesPlainHeadsInAnvil() {
		ItemStack named = anvil(heads(5), null, "Alex");
		assertEquals(5, named.getAmount());
		assertEquals("Alex", ((SkullMeta) named.getItemMeta()).getOwningPlayer().getName());
		// Blank text, a head that already has an owner, or an item in the second slot each give no
		// result.
		assertNull(anvil(heads(5), null, " "));
		assertNull(anvil(named, null, "Sam"));
		assertNull(anvil(heads(5), new ItemStack(Material.DIRT), "Alex"));
	}

	@Test
	void resetsHeadsInGrindstone() {
		GrindstoneInventory grindstone = new GrindstoneInventory();
		grindstone.setItem(0, new ItemStack(Material.DIRT));
		ItemStack named = anvil(heads(3), null, "Alex");
		// The named heads swap with the dirt in slot 0; after play's tick, slot 2 shows them as
		// three plain heads.
		InventoryClickEvent e = click(player, grindstone, 0, false, named);
		assertSame(named, grindstone.getItem(0));
		assertEquals(Material.DIRT, e.getCursor().getType());
		assertPlainHeads(3, grindstone.getItem(2));

		// A click on slot 1 with an empty cursor rebuilds the result from the heads still in slot
		// 0.
		grindstone.clear(2);
		click(player, grindstone, 1, false, null);
		assertPlainHeads(3, grindstone.getItem(2));

		// An item in slot 1 stops the reset.
		grindstone.setItem(1, new ItemStack(Material.STONE));
		click(player, grindstone, 0, false, anvil(heads(2), null, "Sam"));
		assertNull(grindstone.getItem(2));
	}

	@Test
	void packsItemsIntoHeads() {
		Inventory inventory = new Inventory(InventoryType.PLAYER);
		inventory.setItem(0, new ItemStack(Material.DIRT, 10));
		// 10 dirt with 5 heads: one head takes the whole stack, and the other 4 go to the slot.
		InventoryClickEvent e = click(player, inventory, 0, true, heads(5));
		assertTrue(e.isCancelled());
		assertEquals(1, e.getCursor().getAmount());
		assertEquals(List.of("§7Content: §fdirt x10"), e.getCursor().getItemMeta().getLore());
		assertPlainHeads(4, inventory.getItem(0));

		// 3 stone with 3 heads: each head takes one, giving 3 packs of stone x1 and an empty slot.
		inventory.setItem(0, new ItemStack(Material.STONE, 3));
		e = click(player, inventory, 0, true, heads(3));
		assertEquals(3, e.getCursor().getAmount());
		assertEquals(List.of("§7Content: §fstone x1"), e.getCursor().getItemMeta().getLore());
		assertNull(inventory.getItem(0));
	}

	@Test
	void packsNoUnpackableItems() {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = sword.getItemMeta();
		meta.addEnchant("sharpness", 1);
		sword.setItemMeta(meta);
		Player creative = new Player("Alex");
		creative.setGameMode(GameMode.CREATIVE);
		for (ItemStack item : List.of(new ItemStack(Material.SHULKER_BOX), heads(2), sword,
				new ItemStack(Material.ENCHANTED_BOOK)))
			assertNotPacked(player, true, item);
		assertNotPacked(creative, true, new ItemStack(Material.DIRT));
		assertNotPacked(player, false, new ItemStack(Material.DIRT));
	}

	@Test
	void unpacksOnePack() {
		ItemStack content = new ItemStack(Material.DIRT, 7);
		ItemMeta meta = content.getItemMeta();
		meta.setDisplayName("Soil");
		meta.setLore(List.of("dark", "wet"));
		meta.getPersistentDataContainer().set(new NamespacedKey("farm", "soil"), PersistentDataType.STRING, "wet");
		content.setItemMeta(meta);
		Inventory inventory = new Inventory(InventoryType.PLAYER);
		inventory.setItem(0, content);
		ItemStack pack = click(player, inventory, 0, true, heads(1)).getCursor();

		// The pack gives back all 7 dirt with name, lore and data intact and leaves one plain
		// head.
		InventoryClickEvent e = click(player, inventory, 1, true, pack);
		assertTrue(content.isSimilar(inventory.getItem(1)));
		assertEquals(7, inventory.getItem(1).getAmount());
		assertPlainHeads(1, e.getCursor());

		// Two packs at once are refused: slot 2 stays empty and the cursor keeps the same stack.
		ItemStack twoPacks = pack.clone();
		twoPacks.setAmount(2);
		e = click(player, inventory, 2, true, twoPacks);
		assertNull(inventory.getItem(2));
		assertSame(twoPacks, e.getCursor());
	}

	@Test
	void stopsPacksBeingPlaced() {
		ItemStack pack = ItemPacks.getItemPack(new ItemStack(Material.DIRT));
		assertTrue(play(new BlockPlaceEvent(pack)).isCancelled());
		assertFalse(play(new BlockPlaceEvent(heads(1))).isCancelled());
		// Without its content key, the pack places like a plain head.
		Utils.removeNBTstring(pack, ItemPacks.getContentNBTkey());
		assertFalse(play(new BlockPlaceEvent(pack)).isCancelled());
	}

	private static ItemStack heads(int amount) {
		return new ItemStack(Material.PLAYER_HEAD, amount);
	}

	/**
	 * isSimilar compares type and meta but not amount, so both are checked; plain means no owner,
	 * name, lore, enchants or data.
	 */
	private static void assertPlainHeads(int amount, ItemStack item) {
		assertTrue(heads(1).isSimilar(item), () -> item + " is no plain head");
		assertEquals(amount, item.getAmount());
	}

	/**
	 * Any cancel, or a changed slot item or cursor object, counts as packing and fails.
	 */
	private static void assertNotPacked(Player player, boolean rightClick, ItemStack item) {
		Inventory inventory = new Inventory(InventoryType.PLAYER);
		inventory.setItem(0, item);
		ItemStack cursor = heads(2);
		InventoryClickEvent e = click(player, inventory, 0, rightClick, cursor);
		assertFalse(e.isCancelled(), item::toString);
		assertSame(item, inventory.getItem(0));
		assertSame(cursor, e.getCursor());
	}

	/**
	 * Returns the result the plug-in set, or null if it set none.
	 */
	private static ItemStack anvil(ItemStack first, ItemStack second, String renameText) {
		AnvilInventory anvil = new AnvilInventory();
		anvil.setItem(0, first);
		anvil.setItem(1, second);
		anvil.setRenameText(renameText);
		return play(new PrepareAnvilEvent(anvil)).getResult();
	}

	private static InventoryClickEvent click(Player player, Inventory inventory, int slot, boolean rightClick,
			ItemStack cursor) {
		return play(new InventoryClickEvent(player, inventory, slot, rightClick, cursor));
	}

	// Hands the event to the plug-in, then runs the tick that its scheduled work waits for.
	private static <E extends Event> E play(E event) {
		server.getPluginManager().callEvent(event);
		server.tick();
		return event;
	}
}
