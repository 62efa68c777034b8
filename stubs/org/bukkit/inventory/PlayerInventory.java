// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public ItemStack helmet, chestplate, leggings, boots;

	public PlayerInventory() { super(36, "container.inventory"); }
	public void setHelmet(ItemStack item) { helmet = item; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	public void setLeggings(ItemStack item) { leggings = item; }
	public void setBoots(ItemStack item) { boots = item; }
}
