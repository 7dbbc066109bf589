// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
