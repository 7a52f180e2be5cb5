/*
 * tl turns &-style color codes into section-sign codes; getResourceAsConfiguration copies a
 * bundled resource into the plugin's data folder only when it is absent, so edits are kept, then
 * loads it as YAML.
 */
package me.pelralix.api;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class API {
	
	public static String tl(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	public static FileConfiguration getResourceAsConfiguration(JavaPlugin plugin, String name) {
		File file = new File(plugin.getDataFolder(), name);
		if (!file.exists()) {
			plugin.saveResource(name, false);
		}
		return YamlConfiguration.loadConfiguration(file);
	}
	
}
