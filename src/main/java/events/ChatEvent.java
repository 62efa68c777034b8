/*
 * Replaces normal chat with two hand-sent channels: a spectator's message goes to every spectator,
 * and a message from a member of Main.players goes to every online player.
 */
package events;

import me.Cydero.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener{

		@EventHandler
		public void onChat(AsyncPlayerChatEvent e) {
			Player p = e.getPlayer();
			
			// Cancelling stops the default broadcast, so a sender in neither list reaches nobody.
			e.setCancelled(true);
			
			for(Player spectator : Main.spectators) {
				if(Main.spectators.contains(p)) {
					spectator.sendMessage("§7[§cX§7] §f" + p.getName() + "§7: §f" + e.getMessage());
				}
			}
			for(Player all : Bukkit.getOnlinePlayers()) {
				if(Main.players.contains(p)) {
					all.sendMessage("§f" + p.getName() + "§7: §f" + e.getMessage());
				}	
			}
		}
	
}
