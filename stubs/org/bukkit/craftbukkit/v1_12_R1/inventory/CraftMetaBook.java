// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;

import org.bukkit.inventory.meta.BookMeta;

public class CraftMetaBook implements BookMeta {
	public List<IChatBaseComponent> pages = new ArrayList<>();
	private String author, title;

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Void here; Bukkit's setTitle returns a boolean.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
