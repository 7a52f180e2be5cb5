// Bukkit server stand-in: starts the plug-in, then runs console lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Server {
	
	static Server current;
	final List<Player> online = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private final JavaPlugin plugin;
	
	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder, PrintStream out) throws Exception {
		current = this;
		this.out = out;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) yml.get("name")), ((Map<String, ?>) yml.get("commands")).keySet());
		plugin.onEnable();
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public void run(Iterable<String> lines) throws Exception {
		for (String line : lines) {
			List<String> words = Arrays.asList(line.trim().split("\\s+"));
			if (words.get(0).equals("join")) {
				PlayerLoginEvent event = new PlayerLoginEvent(new Player(words.get(1), new HashSet<>(words.subList(2, words.size())), out, online));
				pluginManager.callEvent(event);
				if (event.getKickMessage() == null) {
					online.add(event.getPlayer());
				}
				out.println(words.get(1) + (event.getKickMessage() == null ? " joined" : " could not join: " + event.getKickMessage()));
			} else if (words.get(0).equals("as")) {
				online.stream().filter(p -> p.getName().equals(words.get(1))).forEach(p -> dispatch(p, words.subList(2, words.size())));
			} else {
				dispatch(new CommandSender("CONSOLE", null, out), words);
			}
		}
	}
	
	private void dispatch(CommandSender sender, List<String> words) {
		// Only names listed under commands in plugin.yml are found, so an alias never dispatches
		// here, unlike Bukkit, whose command map also finds commands by alias.
		PluginCommand command = plugin.getCommand(words.get(0));
		if (command == null) {
			out.println("Unknown command: " + words.get(0));
		} else {
			command.execute(sender, words.get(0), words.subList(1, words.size()).toArray(new String[0]));
		}
	}
	
	public static void main(String[] args) throws Exception {
		new Server(new File("plugins"), new PrintStream(System.out, true, "UTF-8")).run(new BufferedReader(new InputStreamReader(System.in)).lines()::iterator);
	}
	
}
