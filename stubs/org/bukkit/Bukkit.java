// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static CraftServer server;

	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static CraftServer getServer() {
		return server;
	}

	/**
	 * Gives the server, not Bukkit's PluginManager.
	 */
	public static CraftServer getPluginManager() {
		return server;
	}

	public static Player getPlayerExact(String name) {
		return server.players.get(name);
	}
}
