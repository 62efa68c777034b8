/*
 * Makes the teleporter menu a picker: every click in an inventory with that title is cancelled,
 * and a clicked item named after an online player teleports the clicker there and closes the menu.
 */
package events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class OtherEvents implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.getInventory().getTitle().equals("§9Teleporter")) {
			e.setCancelled(true); // Köpfe bleiben im Menü
			
			ItemStack item = e.getCurrentItem();
			if(item != null && item.hasItemMeta()) {
				Player target = Bukkit.getPlayer(item.getItemMeta().getDisplayName());
				if(target != null) {
					e.getWhoClicked().teleport(target.getLocation());
					e.getWhoClicked().closeInventory();
				}
			}
		}
	}
	
}
