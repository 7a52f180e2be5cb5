// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.*;

public class JavaPlugin {
	
	private Server server;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;
	
	public void init(Server server, File dataFolder, Set<String> commandNames) {
		this.server = server;
		this.dataFolder = dataFolder;
		commandNames.forEach(name -> commands.put(name, new PluginCommand(name)));
	}
	
	public void onEnable() {
	}
	
	public Server getServer() {
		return server;
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
	
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		try {
			// Bukkit warns when the file already exists and only logs a failed copy; here the
			// first case is silent and the second throws.
			if (replace || !file.exists()) {
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/" + name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			config.setDefaults(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		}
		return config;
	}
	
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Bukkit only logs this failure.
			throw new UncheckedIOException(e);
		}
	}
	
}
