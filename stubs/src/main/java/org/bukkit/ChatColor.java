// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), AQUA('b'), GRAY('7'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
