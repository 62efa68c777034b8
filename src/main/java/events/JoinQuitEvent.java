/*
 * Prepares players on join and cleans up on quit, driven by the game state and online count. Every
 * join wipes inventory and armour; a lobby join with at most 20 online players sets the player up
 * and adds them to Main.players, while a join during Ingame adds them to Main.spectators and hands
 * them to setSpectator. Quitting removes the player from Main.players and may reset the lobby
 * countdown or end the round with a winner.
 */
package events;

import me.Cydero.GameState;
import me.Cydero.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import utils.ItemBuilder;
import utils.ScoreboardManager;

public class JoinQuitEvent implements Listener{

	/**
	 * Built once when the class loads and reused for every player: the compass goes in slot 0 and
	 * the hub item in slot 8.
	 */
	static ItemStack compass = ItemBuilder.createItem(Material.COMPASS, 1, "§9Teleporter");
	static ItemStack hub = ItemBuilder.createItem(Material.SLIME_BALL, 1, "§cZurück zur Hub");
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		p.spigot().setCollidesWithEntities(true);
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		
		// With exactly 25 online players the lobby join message is only hidden, and health and
		// food are not reset.
		if(Bukkit.getOnlinePlayers().size() == 25) {
			if(Main.instance.getGame() == GameState.Lobby) {
				e.setJoinMessage(null);
			}
		}else {
			if(Main.instance.getGame() == GameState.Lobby) {
				// Above 20 online players the lobby setup is skipped, so the player gets no
				// scoreboard, spawn teleport or entry in Main.players.
				if(Bukkit.getOnlinePlayers().size() <= 20) {
					e.setJoinMessage("§7» §f" + p.getDisplayName() + " §7hat das Spiel betreten");
				
					ScoreboardManager.setScoreboardLobby(p);
				
					p.getInventory().setItem(8, hub);
				
					// The spawn is read as a Location stored under spawns.lobby in the plugin
					// config; any other stored type makes the cast fail.
					Location loc = (Location) Main.instance.getConfig().get("spawns.lobby");
					p.teleport(loc);
					
					Main.players.add(p);
					
					p.setLevel(0);
					p.setExp(0);
					p.setGameMode(GameMode.SURVIVAL);
					
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(p);
					}
					
					p.removePotionEffect(PotionEffectType.INVISIBILITY);
				}
			}
			p.setHealth(20);
			p.setFoodLevel(20);
		}
		
		if(Main.getInstance().getGame() == GameState.End) {
			e.setJoinMessage(null);
		}
		
		// A mid-round joiner is added to Main.spectators, never to Main.players.
		if(Main.instance.getGame() == GameState.Ingame) {
			e.setJoinMessage(null);
			
			p.setLevel(0);
			p.setExp(0);
			
			p.setHealth(20);
			p.setFoodLevel(20);
			
			p.setGameMode(GameMode.SURVIVAL);
		
			Main.spectators.add(p);
			
			ScoreboardManager.setScoreboardIngame(p);
			
			setSpectator(p);
		}
	}
	
	public static void setSpectator(Player p) { // Zuschauer: Lobby-Spawn, fliegend, unsichtbar, mit Teleporter und Hub
		p.spigot().setCollidesWithEntities(false);
		
		Location loc = (Location) Main.instance.getConfig().get("spawns.lobby");
		p.teleport(loc);
		
		p.setAllowFlight(true);
		p.setFlying(true);
	
		p.getInventory().setItem(0, compass);
		p.getInventory().setItem(8, hub);
		
		p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000, 255, false, false));
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.hidePlayer(p);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		
		if(Main.players.contains(p)) {
			e.setQuitMessage("§7« §f" + p.getDisplayName() + " §7hat das Spiel verlassen");
			Main.players.remove(p);
		}else {
			e.setQuitMessage(null);
		}
		
		// When the lobby is left with one player, every online player's level and exp bar are
		// zeroed and Main.cd goes back to 20.
		if(Main.getInstance().getGame() == GameState.Lobby && Main.players.size() == 1) {
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setLevel(0);
				all.setExp(0);
			}
			Main.cd = 20;
		}
		
		if(Main.getInstance().getGame() == GameState.Ingame) {
			// The loop runs at most once: with no players left nothing happens, and with one the
			// winner is announced, the list is cleared, Main.cd becomes 15 and the state becomes
			// End.
			if(Main.players.size() <= 1) {
				for(int i = 0; i < Main.players.size(); i++) {
					Player winner = Main.players.get(i);
					
					Main.getInstance().End = true;
					Bukkit.broadcastMessage(Main.prefix + "§7Die Runde ist vorbei! Der Spieler §e" + winner.getName() + " §7hat gewonnen!");
					
					for(Player all : Main.players) {
						all.sendTitle("§e" + winner.getName() , "§7hat die Runde gewonnen!");
					}
					
					Main.players.clear();
					Main.cd = 15;
					Main.getInstance().setGame(GameState.End);
				}
			}
		}
		
	}
	
}
