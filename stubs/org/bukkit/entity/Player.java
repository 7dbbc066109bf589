// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	UUID getUniqueId();

	PlayerInventory getInventory();

	ItemStack getItemInHand();
}
