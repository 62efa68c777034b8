// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {

	public Player player;

	public PlayerEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
