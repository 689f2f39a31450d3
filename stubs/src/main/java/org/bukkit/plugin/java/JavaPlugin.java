// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public abstract class JavaPlugin {

	private Server server;

	/** Called by the plugin manager when it loads the plug-in. */
	public final void init(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
