// Stand-in for a Bukkit server: enables plugin.yml's main and passes players through it.
package org.bukkit;

import static org.bukkit.event.player.PlayerLoginEvent.Result.*;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	int max;
	PluginManager manager = new PluginManager();
	Map<String, Player> players = new LinkedHashMap<>();
	
	public Server(int max) {
		this.max = max;
		// Each new Server silently replaces the one Bukkit returns, unlike Bukkit's setServer,
		// which refuses to redefine a server once it is set.
		Bukkit.server = this;
	}
	
	public int getMaxPlayers() {
		return max;
	}
	
	public PluginManager getPluginManager() {
		return manager;
	}
	
	public void broadcastMessage(String message) {
		for (Player p : players.values()) p.sendMessage(message);
	}
	
	public JavaPlugin enable() throws Exception {
		Map<String, String> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}
	
	public PlayerLoginEvent login(String name, String permission) throws Exception {
		Player p = new Player(name, permission);
		// A max of 0 makes every login start as KICK_FULL.
		PlayerLoginEvent e = new PlayerLoginEvent(p, players.size() < max ? ALLOWED : KICK_FULL);
		manager.callEvent(e);
		if (e.getResult() == ALLOWED) {
			players.put(name, p);
			manager.callEvent(new PlayerJoinEvent(p));
		}
		return e;
	}
	
	public void quit(String name) throws Exception {
		Player p = players.remove(name);
		if (p != null) manager.callEvent(new PlayerQuitEvent(p));
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(Integer.parseInt(args[0]));
		JavaPlugin plugin = server.enable();
		for (int i = 1; i < args.length; i++) {
			String[] a = args[i].split(":");
			if (a[0].startsWith("-")) server.quit(a[0].substring(1));
			else {
				PlayerLoginEvent e = server.login(a[0], a.length > 1 ? a[1] : null);
				System.out.println(a[0] + ": " + e.getResult() + " " + e.getKickMessage());
			}
		}
		plugin.onDisable();
	}
}
