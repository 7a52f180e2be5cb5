// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerLoginEvent {
	
	public enum Result {
		KICK_WHITELIST
	}
	
	private final Player player;
	private String kickMessage;
	
	public PlayerLoginEvent(Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getKickMessage() {
		return kickMessage;
	}
	
	/**
	 * Ignores the result; Bukkit stores it along with the message.
	 */
	public void disallow(Result result, String message) {
		kickMessage = message;
	}
	
}
