// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public String joinMessage;

	/**
	 * Spigot's constructor also takes the join message.
	 */
	public PlayerJoinEvent(Player player) { super(player); }
	public void setJoinMessage(String joinMessage) { this.joinMessage = joinMessage; }
}
