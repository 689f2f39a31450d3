/*
 * Runs the chat listener end to end. Before each test, the plug-in named in plugin.yml is enabled
 * on this test's server. Then say puts an item in Alex's main hand and fires one chat event at
 * both players. The tests check two outcomes: a cancelled event where each player's spigot
 * receives one component whose extra pieces carry hover text, or an untouched event where nothing
 * is sent.
 */
package sh99.iteminchat.Listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the plug-in from plugin.yml into the server's stand-in and calls each chat event as the server does. */
class AsyncChatListenerTest {

	private final Server server = new Server();
	private final Player player = new Player("Alex");
	private final Player friend = new Player("Sam");

	@BeforeEach
	void enable() throws Exception {
		// Enabling registers the listener's handlers; JUnit makes a new instance for each test, so
		// the server and its handler list start empty each time.
		server.getPluginManager().loadPlugin();
	}

	private AsyncPlayerChatEvent say(ItemStack held, String line) throws Exception {
		player.getInventory().setItemInMainHand(held);
		// Both players are recipients, so the test can check that each of them receives the same
		// component.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line, new HashSet<>(Arrays.asList(player, friend)));
		server.getPluginManager().callEvent(event);
		return event;
	}

	/** The hover text of the first item word that the player received. */
	private String hoverText(ItemStack held) throws Exception {
		say(held, "[item]");
		// With "[item]" as the whole line, the item word is expected as the first extra piece.
		BaseComponent word = player.spigot().getReceived().get(0).getExtra().get(0);
		return BaseComponent.toPlainText(word.getHoverEvent().getValue());
	}

	@Test
	void showsTheHeldItemInPlaceOfTheItemWord() throws Exception {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);

		assertTrue(say(sword, "look at [item] now").isCancelled());
		List<BaseComponent> received = player.spigot().getReceived();
		assertEquals(1, received.size());
		// DIAMOND_SWORD becomes "Diamond Sword", shown in aqua between grey angle brackets.
		assertEquals("<Alex> look at \u00a77<\u00a7bDiamond Sword\u00a77> now ", received.get(0).toPlainText());
		assertEquals(received, friend.spigot().getReceived());
		// The item word is the third extra piece, after "look" and "at".
		BaseComponent word = received.get(0).getExtra().get(2);
		String hover = BaseComponent.toPlainText(word.getHoverEvent().getValue());
		assertTrue(hover.contains("\nSharpness V\n"), hover);
		// The item table gives the sword -2.4 speed and 6 damage, so the expected 1.6 and 7.0 lie
		// 4 and 1 above those amounts.
		assertTrue(hover.contains("1.6 Attack Speed"), hover);
		assertTrue(hover.contains("7.0 Attack Damage"), hover);
	}

	@Test
	void passesTheLineThroughWithoutItemWordOrWithEmptyHand() throws Exception {
		assertFalse(say(new ItemStack(Material.DIAMOND_SWORD), "look at this").isCancelled());
		// AIR has no meta, so even a line with the item word passes through.
		assertFalse(say(new ItemStack(Material.AIR), "look at [item]").isCancelled());
		assertTrue(player.spigot().getReceived().isEmpty());
	}

	@Test
	void namesTheItemAndItsEnchantments() throws Exception {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.getItemMeta().setDisplayName("Blade");
		sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
		sword.addUnsafeEnchantment(Enchantment.DURABILITY, 7);

		String hover = hoverText(sword);
		// The display name replaces the material name, level 2 shows as II, and level 7 is
		// expected to show no numeral.
		assertTrue(hover.startsWith("Blade\u00a77\nFire Aspect II\nUnbreaking \n"), hover);
		assertTrue(player.spigot().getReceived().get(0).toPlainText().contains("<\u00a7bBlade\u00a77>"));
	}

	@Test
	void showsArmourFiguresAndSkipsZeroLegToughness() throws Exception {
		assertTrue(hoverText(new ItemStack(Material.DIAMOND_CHESTPLATE))
				.endsWith("When on body:\n\u00a79+2 Armor Thoughness\n\u00a79+8 Armor"));
		// Clearing makes hoverText's first entry the leggings' message, not the chestplate's.
		player.spigot().getReceived().clear();
		String legs = hoverText(new ItemStack(Material.IRON_LEGGINGS));
		assertTrue(legs.endsWith("When on legs:\n\u00a79+5 Armor"), legs);
		// The item table gives iron leggings a toughness of 0, so no toughness line is expected.
		assertFalse(legs.contains("Thoughness"), legs);
	}
}
