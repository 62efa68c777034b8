/*
 * Controls item dropping and pickup: spectators can never drop or pick up items, and everyone else
 * can do so only while the game is in the Ingame state.
 */
package events;

import me.Cydero.GameState;
import me.Cydero.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class DropPickUpEvent implements Listener{

		@EventHandler
		public void onDrop(PlayerDropItemEvent e) {
			Player p = e.getPlayer();
			
			// The spectator check runs first, so it cancels the event even during Ingame, where
			// the else branch would otherwise allow it.
			if(Main.spectators.contains(p)) {
				e.setCancelled(true);
				return;
			}else {
				if(Main.getInstance().getGame() == GameState.Ingame) {
					e.setCancelled(false);
				}else {
					e.setCancelled(true);
				}
			}
		}
		
		@EventHandler
		public void onPickUP(PlayerPickupItemEvent e) {
			Player p = e.getPlayer();
			
			if(Main.spectators.contains(p)) {
				e.setCancelled(true);
				return;
			}else {
				if(Main.getInstance().getGame() == GameState.Ingame) {
					e.setCancelled(false);
					}else {
						e.setCancelled(true);
				}
			}
		}
	
}
