// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	
	Map<String, Object> root = new LinkedHashMap<>();
	private Map<String, Object> defaults;
	
	public void setDefaults(Map<String, Object> defaults) {
		this.defaults = defaults;
	}
	
	private Object get(String path) {
		Object value = root, fallback = defaults;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
			fallback = fallback instanceof Map ? ((Map<?, ?>) fallback).get(key) : null;
		}
		return value == null ? fallback : value;
	}
	
	/**
	 * A stored non-boolean value gives false here; Bukkit falls back to the boolean default
	 * instead.
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	
	public String getString(String path) {
		return Objects.toString(get(path), null);
	}
	
	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> values ? values.stream().map(String::valueOf).toList() : List.of();
	}
	
	// Top-level paths only: the plug-in sets no other.
	public void set(String path, Object value) {
		root.put(path, value);
	}
	
	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dump(root));
	}
	
}
