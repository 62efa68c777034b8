// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.plugin.java;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {

	public Config config = new Config();

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public Config getConfig() { return config; }

	/** The values stay in memory, where getConfig() keeps them. */
	public void saveConfig() {}

	public static class Config extends HashMap<String, Object> {

		public void set(String path, Object value) { put(path, value); }
		/**
		 * A non-String value throws here; Bukkit converts it with toString().
		 */
		public String getString(String path) { return (String) get(path); }
	}
}
