// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.server;

import org.bukkit.event.Event;

/**
 * Here the motd starts null and maxPlayers starts at zero.
 */
public class ServerListPingEvent extends Event {

	public int maxPlayers;
	public String motd;

	public void setMaxPlayers(int maxPlayers) { this.maxPlayers = maxPlayers; }
	public void setMotd(String motd) { this.motd = motd; }
}
