// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.inventory.PlayerInventory;

public class Player {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Spigot spigot = new Spigot();

	public Player(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Spigot spigot() {
		return spigot;
	}

	public static class Spigot {

		private final List<BaseComponent> received = new ArrayList<>();

		public void sendMessage(BaseComponent component) {
			// Recorded here; Spigot sends it to the client instead.
			received.add(component);
		}

		/** What this player was sent, oldest first. */
		public List<BaseComponent> getReceived() {
			return received;
		}
	}
}
