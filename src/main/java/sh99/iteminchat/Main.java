/*
 * Plugin entry point that registers one AsyncChatListener instance with the server's plugin
 * manager on enable.
 */
package sh99.iteminchat;

import org.bukkit.plugin.java.JavaPlugin;

import sh99.iteminchat.Listener.AsyncChatListener;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new AsyncChatListener(), this);
	}

	@Override
	public void onDisable() {

	}

}
