/*
 * Limits block breaking: outside creative mode only leaves, second-type leaves and cobwebs may be
 * broken, and any other block is cancelled with a chat warning naming its material.
 */
package events;

import me.Cydero.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Block implements Listener{

	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Creative players skip the material check and may break any block.
		if(!p.getGameMode().equals(GameMode.CREATIVE)) {
			if(e.getBlock().getType() == Material.LEAVES || e.getBlock().getType() == Material.LEAVES_2 || e.getBlock().getType() == Material.WEB) {
				e.setCancelled(false);
			}else {
				e.setCancelled(true);
				p.sendMessage(Main.prefix + "§cDu darfst den Block §e" + e.getBlock().getType() + " §cnicht abbauen!");
			}
		}else {
			e.setCancelled(false);
		}
		
	}
	
}
