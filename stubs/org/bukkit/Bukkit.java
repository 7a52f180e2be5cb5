// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class Bukkit {
	
	// A copy, so that a kick in a loop over it does not break the loop.
	public static List<Player> getOnlinePlayers() {
		return new ArrayList<>(Server.current.online);
	}
	
}
