/*
 * Builds a named item stack, setting the edited meta back so the name takes effect; createid also
 * passes a data value, such as 3 for the teleporter's player heads.
 */
package utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	public static ItemStack createItem(Material mat,int anzahl,String name) {
		ItemStack item = new ItemStack(mat,anzahl);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(name);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createid(Material mat,int anzahl,short id,String Name) {
		ItemStack item = new ItemStack(mat,anzahl,id);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(Name);
		item.setItemMeta(mitem);
		return item;
	}

}
