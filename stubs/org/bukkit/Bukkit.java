// Stand-in for the Spigot 1.8.8 server and API: plays the server's part for the plug-in, in plain static state.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	public static JavaPlugin plugin;
	public static Set<String> commands;
	public static List<Player> online = new CopyOnWriteArrayList<>();
	public static List<Listener> listeners = new ArrayList<>();
	public static Map<Integer, Runnable> tasks = new TreeMap<>();
	public static Queue<Runnable> once = new ConcurrentLinkedQueue<>();
	public static int lastTask;
	public static boolean restarting;

	/** Starts the server: reads plugin.yml, creates the class that main names and enables it. */
	public static JavaPlugin load() throws ReflectiveOperationException {
		online.clear();
		listeners.clear();
		tasks.clear();
		once.clear();
		restarting = false;
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = ((Map<String, Object>) yml.get("commands")).keySet();
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static PlayerJoinEvent join(Player player) {
		online.add(player);
		return getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	public static PlayerQuitEvent quit(Player player) {
		PlayerQuitEvent event = getPluginManager().callEvent(new PlayerQuitEvent(player));
		online.remove(player);
		return event;
	}

	/** Hands a command that plugin.yml declares to the plug-in, as if the sender typed it. */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String label = words[0].toLowerCase();
		return commands.contains(label) && plugin.onCommand(sender, new Command(label), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static List<Player> getOnlinePlayers() {
		return online; // a copy on every change, so a loop may kick the players it walks through
	}

	public static Player getPlayer(String name) {
		for (Player player : online)
			if (player.getName().equals(name))
				return player;
		return null;
	}

	public static Player getOfflinePlayer(String name) { return new Player(name); }

	public static int broadcastMessage(String message) {
		online.forEach(player -> player.sendMessage(message));
		return online.size();
	}

	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
	public static PluginManager getPluginManager() { return new PluginManager(); }
	public static Scheduler getScheduler() { return new Scheduler(); }
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
	public static Spigot spigot() { return new Spigot(); }

	public static class PluginManager {

		public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

		/** Calls each registered @EventHandler whose parameter the event is an instance of, by priority. */
		public <T extends Event> T callEvent(T event) {
			for (EventPriority priority : EventPriority.values())
				for (Listener listener : listeners)
					for (Method method : listener.getClass().getMethods()) {
						EventHandler handler = method.getAnnotation(EventHandler.class);
						if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event))
							try {
								method.invoke(listener, event);
							} catch (ReflectiveOperationException e) {
								// Here a handler's exception ends the call, whereas Bukkit logs it
								// and goes on to the next handler.
								throw new IllegalStateException(e.getCause());
							}
					}
			return event;
		}
	}

	public static class Scheduler {

		/**
		 * delay and period are ignored here. Every repeating task runs once per second(), while
		 * Bukkit counts both in ticks.
		 */
		public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
			tasks.put(++lastTask, task);
			return lastTask;
		}

		public void cancelTask(int id) { tasks.remove(id); }

		/** Any thread may hand a task to the next second. */
		public void runTask(JavaPlugin plugin, Runnable task) { once.add(task); }

		/** One call stands for one second of the server: the tasks handed to it run, then each repeating task once. */
		public void second() {
			for (Runnable task; (task = once.poll()) != null;)
				task.run();
			new ArrayList<>(tasks.values()).forEach(Runnable::run);
		}
	}

	public static class ScoreboardManager {

		public Scoreboard getMainScoreboard() { return new Scoreboard(); }
		public Scoreboard getNewScoreboard() { return new Scoreboard(); }
	}

	public static class Spigot {

		/** The server disables the plug-in, which ends its tasks, and restarts. */
		public void restart() {
			plugin.onDisable();
			tasks.clear();
			once.clear();
			restarting = true;
		}
	}
}
