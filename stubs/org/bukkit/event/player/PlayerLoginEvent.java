// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { ALLOWED, KICK_FULL, KICK_OTHER }
	
	Result result;
	String message;
	
	public PlayerLoginEvent(Player player, Result result) {
		super(player);
		this.result = result;
	}
	
	public Result getResult() {
		return result;
	}
	
	public void setResult(Result result) {
		this.result = result;
	}
	
	public void allow() {
		// Unlike Bukkit's allow, this keeps any kick message that was set earlier.
		result = Result.ALLOWED;
	}
	
	public void setKickMessage(String message) {
		this.message = message;
	}
	
	public String getKickMessage() {
		return message;
	}
}
