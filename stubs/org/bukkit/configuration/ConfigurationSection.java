// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public Set<String> getKeys(boolean deep) {
		// Ignores deep and gives only top-level keys; Bukkit with deep true adds nested paths.
		return map.keySet();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object line : (List<?>) value) {
				list.add(String.valueOf(line));
			}
		}
		return list;
	}
}
