// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {
	public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack item) {
		return new net.minecraft.server.v1_12_R1.ItemStack(item == null ? null : ((CraftMetaBook) item.getItemMeta()).pages);
	}
}
