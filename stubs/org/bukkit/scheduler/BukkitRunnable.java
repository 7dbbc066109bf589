// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTask(JavaPlugin plugin) {
		Bukkit.getServer().schedule(this);
	}
}
