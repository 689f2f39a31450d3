// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager = new PluginManager(this);

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
