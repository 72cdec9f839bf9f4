// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

public class Player {
	String name, permission;
	public List<String> messages = new ArrayList<>();
	
	public Player(String name, String permission) {
		this.name = name;
		this.permission = permission;
	}
	
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
	
	public boolean hasPermission(String permission) {
		// Only the one given permission counts here, whereas Bukkit also applies defaults.
		return permission.equals(this.permission);
	}
	
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " < " + message);
	}
}
