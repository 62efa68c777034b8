// Stand-in for the Spigot 1.8.8 API.
package org.bukkit;

/**
 * Unlike Bukkit's, holds no world, yaw or pitch.
 */
public class Location {

	public double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double distance(Location o) { return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
	public boolean equals(Object o) { return o instanceof Location && distance((Location) o) == 0; }

	public int hashCode() {
		return java.util.Arrays.hashCode(new double[] { x, y, z });
	}
}
