// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<NamespacedKey, ShapedRecipe> recipes = new HashMap<>();
	private final Map<String, OfflinePlayer> players = new HashMap<>();
	private final List<Runnable> tasks = new ArrayList<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
	}

	public ShapedRecipe getRecipe(NamespacedKey key) {
		return recipes.get(key);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return players.computeIfAbsent(name, OfflinePlayer::new);
	}

	public void scheduleTask(Runnable task) {
		tasks.add(task);
	}

	/**
	 * Unlike a running server, nothing ticks on its own: queued tasks run only here.
	 */
	public void tick() {
		List<Runnable> due = new ArrayList<>(tasks);
		tasks.clear();
		due.forEach(Runnable::run);
	}
}
