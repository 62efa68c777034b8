// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	public Player whoClicked;
	public Inventory inventory;
	public ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
	}

	/**
	 * Returns a Player here, whereas Spigot's getWhoClicked returns a HumanEntity.
	 */
	public Player getWhoClicked() { return whoClicked; }
	public Inventory getInventory() { return inventory; }
	public ItemStack getCurrentItem() { return currentItem; }
}
