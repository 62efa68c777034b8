/*
 * Freezes living players while Main.move is "off" by cancelling any move that changes position;
 * turning on the spot covers no distance and passes.
 */
package events;

import me.Cydero.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener{

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(Main.move.equals("off") && Main.players.contains(e.getPlayer())) { // Zuschauer bleiben frei
			if(e.getFrom().distance(e.getTo()) > 0) {
				e.setCancelled(true);
			}
		}
	}
	
}
