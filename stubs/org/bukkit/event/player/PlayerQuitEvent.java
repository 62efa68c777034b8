// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

	public String quitMessage;

	/**
	 * Spigot's constructor also takes the quit message.
	 */
	public PlayerQuitEvent(Player player) { super(player); }
	public void setQuitMessage(String quitMessage) { this.quitMessage = quitMessage; }
}
