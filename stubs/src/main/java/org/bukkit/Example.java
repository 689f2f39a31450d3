// Stand-in for the game server: plays the server's part for one chat line.
// Arguments: the material in the player's main hand, then the words the player says.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashSet;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class Example {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.getPluginManager().loadPlugin();
		Player player = new Player("player");
		player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(args[0])));
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player,
				String.join(" ", Arrays.copyOfRange(args, 1, args.length)),
				new LinkedHashSet<>(Arrays.asList(player, new Player("friend"))));
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			System.out.println("Delivered to everyone: "
					+ String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
			return;
		}
		for (Player recipient : event.getRecipients()) {
			BaseComponent received = recipient.spigot().getReceived().get(0);
			System.out.println(recipient.getDisplayName() + " received: " + plain(received));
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
