// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(get(key));
	}
	
	public void set(String key, Object value) {
		// Keys are flat here, whereas Bukkit splits dotted paths into sections.
		put(key, value);
	}
}
