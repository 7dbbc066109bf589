// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit;

public enum Material {
	WRITTEN_BOOK
}
