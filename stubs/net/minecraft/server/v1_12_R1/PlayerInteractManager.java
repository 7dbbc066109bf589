// Stand-in for the Minecraft 1.12.2 server, not the real one.
package net.minecraft.server.v1_12_R1;

import org.bukkit.Bukkit;

public class PlayerInteractManager {
	public void a(EntityHuman human, World world, ItemStack item, EnumHand hand) {
		if (item.pages != null) {
			for (IChatBaseComponent page : item.pages) {
				for (String line : page.toPlainText().split("\n")) {
					Bukkit.getServer().show(human.name, line);
				}
			}
		}
	}
}
