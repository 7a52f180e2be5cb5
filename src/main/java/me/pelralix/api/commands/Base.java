/*
 * Abstract base for commands built as Bukkit command objects: each constructor passes the name to
 * BukkitCommand, the longer ones also set permission, usage, description and aliases, and each
 * subclass supplies execute.
 */
package me.pelralix.api.commands;

import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;

public abstract class Base extends BukkitCommand {
	
	protected Base(String name) {
		super(name);
	}
	
	public Base(String name, String description, String permission, String usage, String[] aliases) {
		super(name);
		setPermission(permission);
		setUsage(usage);
		setDescription(description);
		// Lists.newArrayList turns the alias array into the list that setAliases needs; the other
		// constructor hands its list to setAliases as given.
		setAliases(Lists.newArrayList(aliases));
	}
	
	public Base(String name, String description, String permission, String usage, List<String> aliases) {
		super(name);
		setPermission(permission);
		setUsage(usage);
		setDescription(description);
		setAliases(aliases);
	}
	
	public abstract boolean execute(CommandSender sender, String label, String[] args);
	
}
