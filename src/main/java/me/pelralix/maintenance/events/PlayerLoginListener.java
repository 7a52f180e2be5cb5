/*
 * Refuses logins while the "maintenance" flag in the main configuration is true, unless the player
 * has the bypass permission. It then sends the configured multi-line kick text as the reason.
 */
package me.pelralix.maintenance.events;

import java.util.List;

import me.pelralix.api.API;
import me.pelralix.maintenance.Maintenance;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLoginListener implements Listener {
	
	/**
	 * Captured when the listener is created in onEnable; it sees the command's changes as long as
	 * both hold the same configuration object.
	 */
	private FileConfiguration m = Maintenance.getMessages();
	private FileConfiguration c = Maintenance.getMainConfig();
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		if (c.getBoolean("maintenance")) {
			if (e.getPlayer().hasPermission(c.getString("permissions.bypass"))) {
				return;
			}
			// KICK_WHITELIST makes the refusal look to the server like a whitelist rejection.
			e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, API.tl(convertStringListToString(m.getStringList("maintenance-enabled-kick"))));
		}
		return;
	}
	
	/**
	 * Same joining as in the command class: newline between lines, none after the last.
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
