/*
 * Cancels every attempt to enter a bed, so no player can sleep.
 */
package events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class Bed implements Listener{

			@EventHandler
			public void onBed(PlayerBedEnterEvent e) {
				e.setCancelled(true);
		}
	
}
