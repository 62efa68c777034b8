// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Lacks Bukkit's drops, experience and getDeathMessage.
 */
public class PlayerDeathEvent extends Event {

	public Player player;
	public String deathMessage;

	public PlayerDeathEvent(Player player) { this.player = player; }
	public Player getEntity() { return player; }
	public void setDeathMessage(String deathMessage) { this.deathMessage = deathMessage; }
}
