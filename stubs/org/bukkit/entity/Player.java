// Stand-in for the Spigot 1.8.8 API: a player, with what the plug-in did to it kept in plain fields.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A class here; Bukkit's Player is an interface.
 */
public class Player implements Entity, CommandSender {

	public String name;
	public boolean op, allowFlight, flying, collides = true;
	public int level, foodLevel = 20, heldSlot;
	public float exp;
	public double health = 20;
	public GameMode gameMode = GameMode.SURVIVAL;
	public Location location, compassTarget;
	public PlayerInventory inventory = new PlayerInventory();
	public Inventory openInventory;
	public Scoreboard scoreboard;
	public String title;
	public List<String> messages = new ArrayList<>();
	public Set<Player> hidden = new HashSet<>();
	public Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public boolean isOp() { return op; }

	/** Permissions default to op, as plugin.yml declares QSG.start. */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { messages.add(message); }
	/**
	 * Stores title and subtitle joined by a space instead of showing them.
	 */
	public void sendTitle(String title, String subtitle) { this.title = title + " " + subtitle; }
	public void playSound(Location location, Sound sound, float volume, float pitch) {}
	/**
	 * Returns the stored object; Bukkit returns a new Location per call.
	 */
	public Location getLocation() { return location; }

	/**
	 * Fires no PlayerTeleportEvent, unlike Bukkit, and always returns true.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void setCompassTarget(Location compassTarget) { this.compassTarget = compassTarget; }
	public void setLevel(int level) { this.level = level; }
	public void setExp(float exp) { this.exp = exp; }
	public void setHealth(double health) { this.health = health; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
	public void setFlying(boolean flying) { this.flying = flying; }
	public void showPlayer(Player player) { hidden.remove(player); }
	public void hidePlayer(Player player) { hidden.add(player); }
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.type, effect); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItem(heldSlot); }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public void closeInventory() { openInventory = null; }
	/**
	 * Ignores the message and fires no PlayerKickEvent, only the quit.
	 */
	public void kickPlayer(String message) { Bukkit.quit(this); }
	public Spigot spigot() { return new Spigot(); }

	public class Spigot {

		public void setCollidesWithEntities(boolean collides) { Player.this.collides = collides; }
	}
}
