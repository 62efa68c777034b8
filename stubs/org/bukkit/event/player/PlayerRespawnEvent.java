// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.Location;

public class PlayerRespawnEvent extends PlayerEvent {

	public Location respawnLocation;

	public PlayerRespawnEvent(Player player, Location respawnLocation) {
		super(player);
		this.respawnLocation = respawnLocation;
	}

	/**
	 * Stores null too, whereas Spigot rejects a null location.
	 */
	public void setRespawnLocation(Location respawnLocation) { this.respawnLocation = respawnLocation; }
}
