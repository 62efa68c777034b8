/*
 * Freezes hunger in the Lobby and End states by cancelling food level changes, and lets food
 * change normally only while Ingame.
 */
package events;

import me.Cydero.GameState;
import me.Cydero.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodEvent implements Listener{

	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		if(Main.instance.getGame() == GameState.Lobby || Main.instance.getGame() == GameState.End) {
			e.setCancelled(true);
		}else if(Main.instance.getGame() == GameState.Ingame) {
			e.setCancelled(false);
		}
		
	}
	
}
