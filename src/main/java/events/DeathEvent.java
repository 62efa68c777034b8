/*
 * Turns a player who dies during a round into a spectator and announces how many players remain; a
 * spectator who respawns is sent to the lobby spawn and given the spectator setup.
 */
package events;

import me.Cydero.GameState;
import me.Cydero.Main;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DeathEvent implements Listener{

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// remove is false for anyone not playing, so a spectator's death changes nothing.
		if(Main.instance.getGame() == GameState.Ingame && Main.players.remove(p)) {
			Main.spectators.add(p);
			e.setDeathMessage(Main.prefix + "§e" + p.getName() + " §7ist gestorben! §e" + Main.players.size() + " §7Spieler übrig");
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		if(Main.spectators.contains(p)) {
			e.setRespawnLocation((Location) Main.instance.getConfig().get("spawns.lobby"));
			JoinQuitEvent.setSpectator(p);
		}
	}
	
}
