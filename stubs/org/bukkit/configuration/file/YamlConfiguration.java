// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;

import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {
	
	// A file that cannot be read gives empty settings.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.root = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
		}
		return config;
	}
	
}
