// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaBook;
import org.bukkit.inventory.meta.BookMeta;

public class ItemStack {
	private BookMeta meta = new CraftMetaBook();

	public ItemStack(Material type) {
	}

	public BookMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(BookMeta meta) {
		this.meta = meta;
	}
}
