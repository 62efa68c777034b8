// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	public String title;
	public ItemStack[] contents;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() { return title; }
	public ItemStack getItem(int slot) { return contents[slot]; }
	public void setItem(int slot, ItemStack item) { contents[slot] = item; }

	/**
	 * Uses the first empty slot only, while Spigot stacks items and returns leftovers.
	 */
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(contents).indexOf(null);
		if (slot >= 0)
			contents[slot] = item;
	}

	public void clear() { Arrays.fill(contents, null); }
}
