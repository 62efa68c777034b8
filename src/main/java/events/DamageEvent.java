/*
 * Cancels all damage in the Lobby and End states, lets it through while Ingame, and separately
 * cancels any hit whose damager is a player in Main.spectators.
 */
package events;

import me.Cydero.GameState;
import me.Cydero.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEvent implements Listener{

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(Main.instance.getGame() == GameState.Lobby || Main.instance.getGame() == GameState.End) {
			e.setCancelled(true);
		}else if(Main.instance.getGame() == GameState.Ingame) {
			e.setCancelled(false);
		}
		
	}
	@EventHandler(priority = EventPriority.HIGH) // nach onDamage, damit Zuschauer nie Schaden machen
	public void execute(EntityDamageByEntityEvent e) {
		// Only a damager that is itself a player is checked, so damage from a non-player entity
		// such as a projectile is not cancelled here.
		if(e.getDamager() instanceof Player) {
			Player p = (Player)e.getDamager();
			if(Main.spectators.contains(p)) {
				e.setCancelled(true);
			}
		}
	}
	
}
