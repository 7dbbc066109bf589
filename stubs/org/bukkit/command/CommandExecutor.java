// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
