// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Bukkit's Block is an interface instead.
 */
public class Block {

	public Material type;
	public Location location;

	public Block(Material type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Material getType() { return type; }
	public Location getLocation() { return location; }
}
