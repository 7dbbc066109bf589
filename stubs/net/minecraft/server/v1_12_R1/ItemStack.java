// Stand-in for the Minecraft 1.12.2 server, not the real one.
package net.minecraft.server.v1_12_R1;

import java.util.List;

public class ItemStack {
	public final List<IChatBaseComponent> pages;

	public ItemStack(List<IChatBaseComponent> pages) {
		this.pages = pages;
	}
}
