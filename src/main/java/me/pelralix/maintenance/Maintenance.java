/*
 * Plugin entry point: on enable it keeps itself and the messages configuration in static fields,
 * then registers the maintenance command executor and the login listener. Both of those read the
 * statics when they are constructed, so the two assignments must run before they are created.
 */
package me.pelralix.maintenance;

import me.pelralix.api.API;
import me.pelralix.maintenance.commands.CommandMaintenance;
import me.pelralix.maintenance.events.PlayerLoginListener;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Maintenance extends JavaPlugin {
	
	private static Maintenance inst;
	private static FileConfiguration msgCfg;
	
	public void onEnable() {
		inst = this;
		// Kept static so the command and listener can read the messages without holding a plugin
		// reference.
		msgCfg = API.getResourceAsConfiguration(this, "messages.yml");
		getCommand("maintenance").setExecutor(new CommandMaintenance());
		getServer().getPluginManager().registerEvents(new PlayerLoginListener(), this);
	}
	
	public static Maintenance getMain() {
		return inst;
	}
	
	public static FileConfiguration getMessages(){
		return msgCfg;
	}
	
	public static FileConfiguration getMainConfig(){
		// Only valid after onEnable has set inst; before that getMain returns null.
		return getMain().getConfig();
	}
	
}
