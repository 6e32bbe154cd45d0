// Stand-in for the server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();

	private String name;

	public void onEnable() {
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Server getServer() {
		return Bukkit.getServer();
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(PLUGINS.get(clazz));
	}

	// plugin.yml is read as plain "key: value" lines.
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		Properties description = new Properties();
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description.load(in);
		}
		Class<?> main = Class.forName(description.getProperty("main"), true, loader);
		JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		plugin.name = description.getProperty("name");
		PLUGINS.put(main, plugin);
		// Bukkit calls onLoad before onEnable; this stub has no onLoad step.
		plugin.onEnable();
		return plugin;
	}
}
