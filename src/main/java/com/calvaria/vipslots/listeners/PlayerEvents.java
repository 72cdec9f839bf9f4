package com.calvaria.vipslots.listeners;

import com.calvaria.vipslots.VIPSlots;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerEvents implements Listener{
	// Fields
	public String JOIN_PERMISSION = VIPSlots.getInstance().getConfig.get("permission_vip").toString();
	/**
	 * These values are read once when the listener is constructed, so later config changes only
	 * apply to a new listener. A missing key makes get(...).toString() throw here.
	 */
	public String KICK_FULL_VIP = VIPSlots.getInstance().getConfig.get("full-vip-message").toString();
	public String PLUGIN_PREFIX = ChatColor.GRAY + "[" + VIPSlots.getInstance().getConfig.get("plugin-prefix") + "] " + org.bukkit.ChatColor.GREEN;
	public String SERVER_FULL_MESSAGE = VIPSlots.getInstance().getConfig.get("server-full-message").toString();
	/**
	 * This cast fails if vip-slots is not stored as an integer.
	 */
	public Integer VIP_SLOTS = (Integer) VIPSlots.getInstance().getConfig.get("vip-slots");
	public Integer CONNECTED_VIP = VIPSlots.vip_connected.size();
	public Integer NORMAL_MAX_SLOTS = Bukkit.getServer().getMaxPlayers();
	public Boolean IS_MESSAGES_ACTIVATED = VIPSlots.getInstance().getConfig.getBoolean("plugin-message");
	
	// On player login event
	@EventHandler
	public void onPlayerLoginEvent(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		// Only logins refused because the server is full are handled; any other result passes
		// through untouched.
		if (e.getResult() == PlayerLoginEvent.Result.KICK_FULL) {
			
            // Check if the player has the appropriate permissions to access the server
            if (p.hasPermission(JOIN_PERMISSION)) {
                 
            	if(VIP_SLOTS > VIPSlots.vip_connected.size()) {
	                // Allow the user to join
	                e.allow();
	                // Keyed by the UUID string so the quit handler can remove the same entry. Only
	                // players admitted through this path are counted.
	                VIPSlots.vip_connected.put(p.getUniqueId().toString(), true);
                }
                
            	else {
	                // All VIP slots are taken, deny the user
	                e.setResult(PlayerLoginEvent.Result.KICK_OTHER);
	                // KICK_OTHER carries this custom text in place of the default full-server
	                // message.
	                e.setKickMessage(KICK_FULL_VIP);
	            }
            }
		}
		
	}
	
	// On a player leave event
	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		if(VIPSlots.vip_connected.containsKey(p.getUniqueId().toString())) {
			VIPSlots.vip_connected.remove(p.getUniqueId().toString());
		}
	}
	
	// On a player joim event
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		// If the server is full, send a message
		if(Bukkit.getOnlinePlayers().size() == NORMAL_MAX_SLOTS && IS_MESSAGES_ACTIVATED.equals(true)) {
			Bukkit.broadcastMessage(PLUGIN_PREFIX + SERVER_FULL_MESSAGE);	
		}
	}
	
}
