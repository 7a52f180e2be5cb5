/*
 * Handles the maintenance command. It checks permission, then reports the state or switches it on,
 * off or to the opposite. On each change it writes the "maintenance" flag into the main
 * configuration and saves it, messages the sender, kicks players without bypass when enabling, and
 * tells other permitted players who made the change. Texts come from the messages configuration,
 * with the prefix in front.
 */
package me.pelralix.maintenance.commands;

import java.util.List;

import me.pelralix.api.API;
import me.pelralix.maintenance.Maintenance;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CommandMaintenance implements CommandExecutor {
	
	/**
	 * Both configurations are captured once, so the command relies on onEnable having loaded them
	 * first.
	 */
	public CommandMaintenance(){
		this.m = Maintenance.getMessages();
		this.c = Maintenance.getMainConfig();
	}
	
	/**
	 * Field initializers run before the constructor body, so these nulls do not overwrite the
	 * values set above.
	 */
	private FileConfiguration m = null;
	private FileConfiguration c = null;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The permission node is read from the config, so whoever edits the config decides who may
		// use the command.
		if (!(sender.hasPermission(c.getString("permissions.use-command")))) {
			sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("no-permission")));
			return true;
		}
		// With no arguments the command only reports the current state and changes nothing.
		if (args.length < 1) {
			if (Maintenance.getMainConfig().getBoolean("maintenance")) {
				sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("maintenance-currently-enabled")));
				return true;
			} else {
				sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("maintenance-currently-disabled")));
				return true;
			}
		}
		if (args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("enable")) {
			if (c.getBoolean("maintenance")) {
				sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("already-enabled")));
				return true;
			}
			// Saving right after setting keeps the flag in place across restarts; the login
			// listener reads the same flag.
			c.set("maintenance", true);
			Maintenance.getMain().saveConfig();
			sender.sendMessage(API.tl(m.getString("prefix") + " "  + m.getString("enabled")));
			// Kicking happens before the broadcast loop, which then runs over the players still
			// online.
			kickAll();
			for (Player p : Bukkit.getOnlinePlayers()) {
				// The sender already got the direct confirmation, so they are left out of the
				// broadcast; a console sender is never skipped.
				if ((sender instanceof Player) && (sender == p)) {
					continue;
				}
				if (p.hasPermission(c.getString("permissions.toggle-broadcast"))){
					// {0} in the template becomes the sender's name, e.g. "{0} enabled
					// maintenance" from the console gives "CONSOLE enabled maintenance".
					p.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("enabled-bc").replace("{0}", sender.getName())));
				}
			}
			return true;
		} else if (args[0].equalsIgnoreCase("off") || args[0].equalsIgnoreCase("disable")) {
			if (!c.getBoolean("maintenance")) {
				sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("already-disabled")));
				return true;
			}
			c.set("maintenance", false);
			Maintenance.getMain().saveConfig();
			sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("disabled")));
			for (Player p : Bukkit.getOnlinePlayers()) {
				if ((sender instanceof Player) && (sender == p)) {
					continue;
				}
				if (p.hasPermission(c.getString("permissions.toggle-broadcast"))){
					p.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("disabled-bc").replace("{0}", sender.getName())));
				}
			}
			return true;
		} else if (args[0].equalsIgnoreCase("toggle")) {
			if (c.getBoolean("maintenance")) {
				c.set("maintenance", false);
				Maintenance.getMain().saveConfig();
				sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("disabled")));
				for (Player p : Bukkit.getOnlinePlayers()) {
					if ((sender instanceof Player) && (sender == p)) {
						continue;
					}
					if (p.hasPermission(c.getString("permissions.toggle-broadcast"))){
						p.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("disabled-bc").replace("{0}", sender.getName())));
					}
				}
			} else {
				c.set("maintenance", true);
				Maintenance.getMain().saveConfig();
				sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("enabled")));
				kickAll();
				for (Player p : Bukkit.getOnlinePlayers()) {
					if ((sender instanceof Player) && (sender == p)) {
						continue;
					}
					if (p.hasPermission(c.getString("permissions.toggle-broadcast"))){
						p.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("enabled-bc").replace("{0}", sender.getName())));
					}
				}
			}
			return true;
		}
		// Any other first argument, such as "status", falls through to this invalid-arguments
		// reply.
		sender.sendMessage(API.tl(m.getString("prefix") + " " + m.getString("invalid-args")));
		return true;
	}

	/**
	 * Players holding the bypass permission from the config stay online; every other player gets
	 * the multi-line kick message.
	 */
	void kickAll() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (!p.hasPermission(c.getString("permissions.bypass"))) {
				p.kickPlayer(API.tl(convertStringListToString(m.getStringList("maintenance-enabled-kick"))));
			}
		}		
	}

	/**
	 * Joins the lines with newlines and adds none after the last, e.g. ["Closed","Back soon"]
	 * gives "Closed\nBack soon"; an empty list gives "".
	 */
	public static String convertStringListToString(List<String> lines) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.size(); i++) {
			String s = lines.get(i);
			if (i == lines.size() - 1) {
				sb.append(s);
			} else {
				sb.append(s + '\n');
			}
		}
		return sb.toString();
	}

}
