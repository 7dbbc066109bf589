// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
	private final EntityPlayer entity;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();

	public CraftPlayer(EntityPlayer entity, String... permissions) {
		this.entity = entity;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public EntityPlayer getHandle() {
		return entity;
	}

	public UUID getUniqueId() {
		// Name-derived here, unlike Bukkit's account UUID.
		return UUID.nameUUIDFromBytes(entity.name.getBytes());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(inventory.getHeldItemSlot());
	}

	public void sendMessage(String message) {
		Bukkit.getServer().show(entity.name, message);
	}

	public boolean hasPermission(String permission) {
		// Only listed nodes count; no op or defaults.
		return permissions.contains(permission);
	}
}
