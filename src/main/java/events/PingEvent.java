/*
 * Sets the server list entry by game state: the lobby shows 20 slots, Ingame shows one slot more
 * than the current online count, and End changes only the message.
 */
package events;

import me.Cydero.GameState;
import me.Cydero.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class PingEvent implements Listener{

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		if(Main.instance.getGame() == GameState.Lobby) {
			e.setMaxPlayers(20);
			e.setMotd("§aLobby");	
		}else if(Main.instance.getGame() == GameState.Ingame){
			e.setMaxPlayers(Bukkit.getOnlinePlayers().size() + 1);
			e.setMotd("§6Ingame");
		}else {
			e.setMotd("§cRestart");
		}
	}
	
}
