/*
 * Registers defaults for the prefix, cooldown, permission toggle and two sample pages, reloads
 * config.yml, and caches the parsed values. A new instance is made on every reload, so the getters
 * show the file as it was then, while getConfigurationSection reads the live config.
 */
package DradaRia;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;

public class Configuration {
	
	private String prefix;
	private boolean permissionsEnabled;
	private long cooldown;
	
	public Configuration(boolean reload) {
		Main.getInstance().getConfig().options().copyDefaults(true);
		Main.getInstance().getConfig().addDefault("Prefix", "&7[&cDradaRia&7] ");
		Main.getInstance().getConfig().addDefault("Cooldown", 5000);
		Main.getInstance().getConfig().addDefault("PermissionsEnabled", false);
		Main.getInstance().getConfig().addDefault("BookSite.1", Arrays.asList("line 1", "line 2", "line 3"));
		Main.getInstance().getConfig().addDefault("BookSite.2", Arrays.asList("line 1", "line 2", "line 3"));
		// Saving only on first start writes the defaults to disk, and skipping it on reload keeps
		// file edits from being overwritten by the in-memory copy.
		if (reload == false) {
			Main.getInstance().saveConfig();
		}
		// Rereads the file so the values below come from disk.
		Main.getInstance().reloadConfig();
		// & codes become colours, so "&7[" starts grey text.
		this.prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
		this.permissionsEnabled = Main.getInstance().getConfig().getBoolean("PermissionsEnabled");
		// Milliseconds, added to System.currentTimeMillis in BookHandler.
		this.cooldown = Main.getInstance().getConfig().getLong("Cooldown");
	}
	
	public boolean isPermissionsEnabled() {
		return this.permissionsEnabled;
	}
	
	public long getCooldown() {
		return this.cooldown;
	}
	
	public ConfigurationSection getConfigurationSection(String section) {
		return Main.getInstance().getConfig().getConfigurationSection(section);
	}

	public String getPrefix() {
		return this.prefix;
	}
}
