// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.inventory.meta;

public interface BookMeta {
	void setAuthor(String author);

	void setTitle(String title);
}
