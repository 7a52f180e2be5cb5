// Bukkit API stand-in.
package org.bukkit.entity;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;

public class Player extends CommandSender {
	
	private final List<Player> online;
	
	public Player(String name, Set<String> permissions, PrintStream out, List<Player> online) {
		super(name, permissions, out);
		this.online = online;
	}
	
	public void sendMessage(String message) {
		// Adds a name prefix; Bukkit sends the message unchanged.
		out.println("[" + getName() + "] " + message);
	}
	
	public void kickPlayer(String message) {
		online.remove(this);
		out.println(getName() + " was kicked: " + message);
	}
	
}
