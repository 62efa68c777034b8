// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {

	public Map<String, Objective> objectives = new HashMap<>();

	/**
	 * Overwrites a duplicate name, where Spigot throws.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}
}
