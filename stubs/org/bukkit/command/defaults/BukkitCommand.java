// Bukkit API stand-in.
package org.bukkit.command.defaults;

import org.bukkit.command.*;

public abstract class BukkitCommand extends Command {
	
	protected BukkitCommand(String name) {
		super(name);
	}
	
}
