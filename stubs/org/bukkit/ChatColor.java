// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	/**
	 * GREEN is bungee's ChatColor here; in Bukkit it is an org.bukkit.ChatColor constant.
	 */
	public static final net.md_5.bungee.api.ChatColor GREEN = net.md_5.bungee.api.ChatColor.GREEN;
}
