// Bukkit API stand-in: config.yml kept with snakeyaml.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	FileConfiguration config;
	
	public Server getServer() {
		return Bukkit.getServer();
	}
	
	public File getDataFolder() {
		// The folder is named after the class here, whereas Bukkit uses the plugin name from
		// plugin.yml.
		return new File("plugins", getClass().getSimpleName());
	}
	
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try (Reader r = new FileReader(new File(getDataFolder(), "config.yml"))) {
				config.putAll(new Yaml().load(r));
			} catch (IOException e) {
				// no config.yml yet
			}
		}
		return config;
	}
	
	public void saveConfig() {
		getDataFolder().mkdirs();
		try (Writer w = new FileWriter(new File(getDataFolder(), "config.yml"))) {
			w.write(new Yaml().dumpAsMap(getConfig()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
}
