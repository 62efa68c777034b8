/*
 * Sets the protection countdown to 11, then teleports each player in Main.players to the config
 * spawn matching their one-based list position, printing a stack trace on failure.
 */
package me.Cydero;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Teleport {

	public static void tp() { // Teleportiert die Spieler
		Main.cd = 11; // Countdown der Schutzzeit
		for (int i = 1; i <= Main.players.size(); i++) {
			Player p = Main.players.get(i - 1);
			try {
				Location loc = (Location) Main.getInstance().getConfig().get("spawns." + i);
				p.teleport(loc);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
