// Bukkit API stand-in.
package org.bukkit.command;

import java.io.*;
import java.util.*;

public class CommandSender {
	
	private final String name;
	private final Set<String> permissions;
	protected final PrintStream out;
	
	// Null holds every permission, as the console does.
	public CommandSender(String name, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * A plain set lookup, unlike Bukkit, where unset permissions use registered defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}
	
	public void sendMessage(String message) {
		out.println(message);
	}
	
}
