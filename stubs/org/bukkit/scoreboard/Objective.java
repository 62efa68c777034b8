// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Objective {

	public String displayName;
	public DisplaySlot displaySlot;
	public Map<String, Score> scores = new LinkedHashMap<>();

	/**
	 * Skips Spigot's 32-character limit on display names.
	 */
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setDisplaySlot(DisplaySlot displaySlot) { this.displaySlot = displaySlot; }
	public Score getScore(Player player) { return scores.computeIfAbsent(player.getName(), name -> new Score()); }
}
