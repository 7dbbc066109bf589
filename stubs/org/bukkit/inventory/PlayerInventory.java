// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	/**
	 * The held slot stays 0 because this stub has no setter, unlike Bukkit's setHeldItemSlot.
	 */
	private int heldItemSlot;

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
