// Stand-in for the game server: plays the server's part for one chat line.
// Arguments: the material in the player's main hand, then the words the player says.
package org.bukkit;

import java.util.Arrays;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class Example {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.getPluginManager().loadPlugin();
		Player player = new Player();
		player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(args[0])));
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player,
				String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			System.out.println("Delivered to everyone: <player> " + event.getMessage());
			return;
		}
		for (BaseComponent received : player.spigot().getReceived()) {
			System.out.println("The player received: " + plain(received));
			for (BaseComponent word : received.getExtra()) {
				if (word.getHoverEvent() != null) {
					System.out.println("Hover text of " + plain(word) + ":\n" + plain(word.getHoverEvent().getValue()));
				}
			}
		}
	}

	/** The text without its colour codes. */
	private static String plain(BaseComponent... components) {
		return BaseComponent.toPlainText(components).replaceAll("\u00a7.", "");
	}
}
