/*
 * Handles right clicks: the hub item kicks its holder, a spectator's teleporter item opens a menu
 * of heads of the players still alive, and a living player's chest click during a round opens a
 * loot inventory, filled on first use and kept per chest location in Main.chest.
 */
package events;

import java.util.Random;

import me.Cydero.GameState;
import me.Cydero.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import utils.ItemBuilder;

public class InteractEvent implements Listener{

	static Material[] loot = { Material.STONE_SWORD, Material.IRON_SWORD, Material.BOW, Material.ARROW,
			Material.LEATHER_HELMET, Material.IRON_CHESTPLATE, Material.APPLE, Material.COOKED_BEEF }; // Kisten-Items
	static Random random = new Random();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// Cancelled without returning, so spectators still reach the item checks below.
		if(Main.spectators.contains(p)) {
			e.setCancelled(true);
		}
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		
		ItemStack item = e.getItem();
		if(item != null && item.hasItemMeta()) {
			// Items are told apart by display name, colour code included.
			if("§cZurück zur Hub".equals(item.getItemMeta().getDisplayName())) {
				p.kickPlayer(null); // Zurück zur Hub
				return;
			}
			if("§9Teleporter".equals(item.getItemMeta().getDisplayName()) && Main.spectators.contains(p)) {
				Inventory inv = Bukkit.createInventory(null, 27, "§9Teleporter");
				for(Player all : Main.players) {
					inv.addItem(ItemBuilder.createid(Material.SKULL_ITEM, 1, (short) 3, all.getName()));
				}
				p.openInventory(inv);
				return;
			}
		}
		
		// Cancelling keeps the block's own chest from opening, so only the plug-in's inventory is
		// shown.
		if(e.getClickedBlock() != null && e.getClickedBlock().getType() == Material.CHEST && Main.players.contains(p) && Main.instance.getGame() == GameState.Ingame) {
			e.setCancelled(true);
			Location loc = e.getClickedBlock().getLocation();
			if(!Main.chest.containsKey(loc)) { // Beim ersten Öffnen wird die Kiste gefüllt
				Inventory inv = Bukkit.createInventory(null, 27, "§eKiste");
				// Four draws into random slots may hit the same slot, which overwrites, so a chest
				// holds one to four items.
				for(int i = 0; i < 4; i++) {
					inv.setItem(random.nextInt(27), new ItemStack(loot[random.nextInt(loot.length)], 1));
				}
				Main.chest.put(loc, inv);
			}
			p.openInventory(Main.chest.get(loc));
		}
	}
	
}
