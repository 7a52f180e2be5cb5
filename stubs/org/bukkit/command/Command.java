// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public abstract class Command {
	
	private final String name;
	private String description;
	private String permission;
	private String usage;
	private List<String> aliases;
	
	/**
	 * Leaves aliases null; Bukkit starts them as an empty list.
	 */
	protected Command(String name) {
		this.name = name;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setPermission(String permission) {
		this.permission = permission;
	}
	
	public void setUsage(String usage) {
		this.usage = usage;
	}
	
	public List<String> getAliases() {
		return aliases;
	}
	
	public void setAliases(List<String> aliases) {
		this.aliases = aliases;
	}
	
}
