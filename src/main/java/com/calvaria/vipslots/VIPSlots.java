package com.calvaria.vipslots;

import com.calvaria.vipslots.listeners.PlayerEvents;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class VIPSlots extends JavaPlugin{
	/**
	 * Evaluated when the plugin object is constructed, before onEnable runs.
	 */
	public FileConfiguration getConfig = this.getConfig();
	
	// Static instance variable
	public static VIPSlots instance;
	
	// Fields
	public static HashMap<String, Boolean> vip_connected = new HashMap<String, Boolean>();
	
	// Runs when enabled
	public void onEnable() {
		// Sets instance variable to this plugin
		instance = this;
		System.out.println(this.getServer().getMaxPlayers());
		// Setup the config
		this.setupConfig();
		// Load up other stuff here
		this.getServer().getPluginManager().registerEvents(new PlayerEvents(), this);
	}
	
	// Runs when disabled
	public void onDisable() {
		this.saveConfig();
	}
	
	// Returns the static plugin instance of this plugin
	public static VIPSlots getInstance() {
		return instance;
	}
	
	// Methods
	// Sets up the config if neccessary
	public void setupConfig() {
		File resetFile = new File(this.getDataFolder(), "RESET.FILE");
		
		// The marker file means defaults are written only once; while it exists, edits to the
		// config are kept and never overwritten.
		if(resetFile.exists()) return;
		
		FileConfiguration config = this.getConfig();
		config.set("plugin-prefix", "VIPSlots");
		config.set("plugin-message", true);
		config.set("vip-slots", 20);
		config.set("default-join-vip", "The server is full and is now only accessible by VIPs!");
		config.set("full-vip-message", "The server is full!");
		config.set("server-full-message", "The server is full and is now only accessible by VIPs!");
		config.set("permission_vip", "vipslots.join");
		config.set("permission_admin", "vipslots.admin");
		this.saveConfig();
		
		// The marker is created after saveConfig, so if this throws, the defaults are simply
		// written again on the next enable.
		try { resetFile.createNewFile(); } catch(Exception e) { e.printStackTrace(); }
	}
}
