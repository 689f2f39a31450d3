// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit;

public class NamespacedKey {

	private final String key;

	private NamespacedKey(String key) {
		this.key = key;
	}

	public static NamespacedKey minecraft(String key) {
		return new NamespacedKey(key);
	}

	public String getKey() {
		return key;
	}
}
