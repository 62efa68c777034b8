// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.inventory.meta;

public class ItemMeta {

	public String displayName;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
}
