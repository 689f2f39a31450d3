/*
 * Replaces each [item] word in a chat message with a hoverable tag that describes the sender's
 * main-hand item. The handler takes the item's name, its enchantments, and the attribute modifiers
 * for the main hand and four armor slots, and turns each into colored text lines. The hover text
 * joins these sections, and the chat line is rebuilt word by word into one TextComponent. Messages
 * without the token, or sent with an empty hand, are left for normal delivery.
 */
package sh99.iteminchat.Listener;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Map;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_14_R1.AttributeModifier;
import net.minecraft.server.v1_14_R1.EnumItemSlot;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sh99.iteminchat.Utils;

/**
 * Holds no mutable fields; every piece of text is built in local variables inside the handler.
 */
public class AsyncChatListener implements Listener {

	/**
	 * Attribute keys compared with the keys of each slot's modifier multimap in the switch
	 * statements below; only exact matches are displayed.
	 */
	private static final String ATTACKSPEED = "generic.attackSpeed";
	private static final String ATTACKDAMAGE = "generic.attackDamage";
	private static final String ARMOR = "generic.armor";
	private static final String ARMORTOUGHNESS = "generic.armorToughness";

	/**
	 * Runs at LOWEST priority on the async chat thread; it cancels the event and sends the rebuilt
	 * message, after the sender's name in the event's format, to each of its recipients.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onAsyncItemOperator(final AsyncPlayerChatEvent event) {
		String message = event.getMessage();

		// This is a substring check, but replacement below matches only whole space-separated
		// words equal to [item]; for example "[item]," starts processing yet stays plain text.
		if (!message.contains("[item]")) {
			return;
		}

		Player player = event.getPlayer();

		// Returning before the event is cancelled leaves the message to normal chat delivery.
		if (player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
			return;
		}

		ItemStack itemStack = player.getInventory().getItemInMainHand();

		String itemName = Utils.decapitalizeSeperatedString(itemStack.getType().name(), "_");
		// Removes one trailing space from the Utils result, if there is one.
		String lastChar = itemName.substring(itemName.length() - 1, itemName.length());
		if (lastChar.equals(" ")) {
			itemName = itemName.substring(0, itemName.length() - 1);
		}

		ItemMeta itemMeta = itemStack.getItemMeta();

		// An empty string means the value was not found; the section assembly below tests each
		// against "" to decide whether to include it.
		String attackSpeed = "";
		String attackDamage = "";
		String damageable = "";

		String armor = "";
		String armorThoughness = "";
		String chest = "";

		String legArmor = "";
		String legArmorThoughness = "";
		String legs = "";

		String bootsArmor = "";
		String bootsArmorThoughness = "";
		String boots = "";

		String headArmor = "";
		String headArmorThoughness = "";
		String head = "";

		String enchantments = ChatColor.GRAY + "";

		if (null != itemMeta) {
			// A custom display name replaces the derived type name in both the chat tag and the
			// hover title.
			if (itemMeta.hasDisplayName()) {
				itemName = itemMeta.getDisplayName();
			}
		}

		for (Map.Entry<Enchantment, Integer> entry : itemStack.getEnchantments().entrySet()) {
			Enchantment mapEnchantment = entry.getKey();
			Integer mapValue = entry.getValue();

			String enchantmentName = Utils.decapitalizeSeperatedString(mapEnchantment.getKey().getKey(), "_");
			int enchLevel = mapValue;
			String enchLevelSymbol = "";

			// Levels 1 to 6 become Roman numerals; any other level leaves the symbol empty, so
			// level 10 shows as the name followed by a space only.
			switch (enchLevel) {
			case 1:
				enchLevelSymbol = "I";
				break;

			case 2:
				enchLevelSymbol = "II";
				break;

			case 3:
				enchLevelSymbol = "III";
				break;

			case 4:
				enchLevelSymbol = "IV";
				break;

			case 5:
				enchLevelSymbol = "V";
				break;

			case 6:
				enchLevelSymbol = "VI";
				break;

			default:
				break;
			}

			enchantments += "\n" + enchantmentName + " " + enchLevelSymbol;
		}

		// The converted stack is read only through its item, which is queried once per slot below.
		net.minecraft.server.v1_14_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
		// Modifier multimap for the main-hand slot; a null result skips this section.
		Multimap<String, AttributeModifier> attr = nmsItemStack.getItem().a(EnumItemSlot.MAINHAND);
		if (null != attr) {
			for (String key : attr.keySet()) {
				switch (key) {
				case ATTACKDAMAGE:

					Collection<AttributeModifier> damageModifiers = attr.get(ATTACKDAMAGE);
					// If a key holds several modifiers, each one overwrites the string, so the
					// last one iterated is shown.
					for (Object obj : damageModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						// Adds 1 to the amount and rounds to two decimals, e.g. amount 5.0 gives
						// "6.0 Attack Damage".
						attackDamage = ChatColor.GREEN + "" + Math.round((attrModi.getAmount() + 1) * 100.0) / 100.0
								+ " Attack Damage";
					}

					break;

				case ATTACKSPEED:

					Collection<AttributeModifier> speedModifiers = attr.get(ATTACKSPEED);
					for (Object obj : speedModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						// Adds 4 before rounding, e.g. amount -2.4 gives 1.6 * 100 = 160, then 160
						// / 100.0 = 1.6, shown as "1.6 Attack Speed".
						attackSpeed = ChatColor.GREEN + "" + Math.round((attrModi.getAmount() + 4) * 100.0) / 100.0
								+ " Attack Speed";
					}

					break;

				default:
					break;
				}

			}
		}

		// The chest, legs, feet and head blocks repeat the same scan, each with its own slot and
		// its own output strings.
		Multimap<String, AttributeModifier> chestAttr = nmsItemStack.getItem().a(EnumItemSlot.CHEST);
		if (null != chestAttr) {
			for (String key : chestAttr.keySet()) {
				switch (key) {
				case ARMOR:

					Collection<AttributeModifier> armorModifiers = chestAttr.get(ARMOR);
					for (Object obj : armorModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						// The int cast truncates toward zero, e.g. an amount of 2.5 becomes "+2
						// Armor".
						armor = ChatColor.BLUE + "+" + (int) attrModi.getAmount() + " Armor";
					}

					break;

				case ARMORTOUGHNESS:

					Collection<AttributeModifier> toughnessModifiers = chestAttr.get(ARMORTOUGHNESS);
					for (Object obj : toughnessModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						// Toughness that is zero or below is skipped, so such items show only an
						// armor line; the value ends in a newline because it is placed before the
						// armor line.
						if (attrModi.getAmount() <= 0) {
							continue;
						}
						armorThoughness = ChatColor.BLUE + "+" + (int) attrModi.getAmount() + " Armor Thoughness\n";
					}

					break;

				default:
					break;
				}

			}
		}

		Multimap<String, AttributeModifier> legsAttr = nmsItemStack.getItem().a(EnumItemSlot.LEGS);
		if (null != legsAttr) {
			for (String key : legsAttr.keySet()) {
				switch (key) {
				case ARMOR:

					Collection<AttributeModifier> armorModifiers = legsAttr.get(ARMOR);
					for (Object obj : armorModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						legArmor = ChatColor.BLUE + "+" + (int) attrModi.getAmount() + " Armor";
					}

					break;

				case ARMORTOUGHNESS:

					Collection<AttributeModifier> toughnessModifiers = legsAttr.get(ARMORTOUGHNESS);
					for (Object obj : toughnessModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						if (attrModi.getAmount() <= 0) {
							continue;
						}
						legArmorThoughness = ChatColor.BLUE + "+" + (int) attrModi.getAmount() + " Armor Thoughness\n";
					}

					break;

				default:
					break;
				}

			}
		}

		Multimap<String, AttributeModifier> bootsAttr = nmsItemStack.getItem().a(EnumItemSlot.FEET);
		if (null != bootsAttr) {
			for (String key : bootsAttr.keySet()) {
				switch (key) {
				case ARMOR:

					Collection<AttributeModifier> armorModifiers = bootsAttr.get(ARMOR);
					for (Object obj : armorModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						bootsArmor = ChatColor.BLUE + "+" + (int) attrModi.getAmount() + " Armor";
					}

					break;

				case ARMORTOUGHNESS:

					Collection<AttributeModifier> toughnessModifiers = bootsAttr.get(ARMORTOUGHNESS);
					for (Object obj : toughnessModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						if (attrModi.getAmount() <= 0) {
							continue;
						}
						bootsArmorThoughness = ChatColor.BLUE + "+" + (int) attrModi.getAmount() + " Armor Thoughness\n";
					}

					break;

				default:
					break;
				}

			}
		}

		Multimap<String, AttributeModifier> headAttr = nmsItemStack.getItem().a(EnumItemSlot.HEAD);
		if (null != headAttr) {
			for (String key : headAttr.keySet()) {
				switch (key) {
				case ARMOR:

					Collection<AttributeModifier> armorModifiers = headAttr.get(ARMOR);
					for (Object obj : armorModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						headArmor = ChatColor.BLUE + "+" + (int) attrModi.getAmount() + " Armor";
					}

					break;

				case ARMORTOUGHNESS:

					Collection<AttributeModifier> toughnessModifiers = headAttr.get(ARMORTOUGHNESS);
					for (Object obj : toughnessModifiers) {
						if (!(obj instanceof AttributeModifier)) {
							continue;
						}
						AttributeModifier attrModi = (AttributeModifier) obj;
						if (attrModi.getAmount() <= 0) {
							continue;
						}
						headArmorThoughness = ChatColor.BLUE + "+" + (int) attrModi.getAmount() + " Armor Thoughness\n";
					}

					break;

				default:
					break;
				}

			}
		}

		// Both attack values must be found for the main-hand section to appear.
		if (!attackDamage.equals("") && !attackSpeed.equals("")) {
			damageable = "\n\n" + ChatColor.GRAY + "When in main hand:\n" + attackSpeed + "\n" + attackDamage;
		}

		if (!armor.equals("")) {
			// Each armor section depends only on its armor value; toughness alone never creates a
			// section.
			chest = "\n\n" + ChatColor.GRAY + "When on body:\n" + armorThoughness + armor;
		}

		if (!legArmor.equals("")) {
			legs = "\n\n" + ChatColor.GRAY + "When on legs:\n" + legArmorThoughness + legArmor;
		}

		if (!bootsArmor.equals("")) {
			boots = "\n\n" + ChatColor.GRAY + "When on feed:\n" + bootsArmorThoughness + bootsArmor;
		}

		if (!headArmor.equals("")) {
			head = "\n\n" + ChatColor.GRAY + "When on head:\n" + headArmorThoughness + headArmor;
		}

		// Splitting on single spaces turns runs of spaces into empty tokens, and each is
		// re-emitted as one space, so the gaps between words are kept and a space follows the last
		// word.
		String[] splittedMessage = message.split(" ");

		// The event format takes the display name and the message; passing an empty message yields
		// only the prefix, e.g. "<Name> " under the default format.
		TextComponent mainComp = new TextComponent(String.format(event.getFormat(), player.getDisplayName(), ""));

		for (String msgString : splittedMessage) {

			if (!msgString.equals("[item]")) {
				mainComp.addExtra(msgString + " ");
			} else {
				// The tag shows the name in aqua inside gray angle brackets; its hover text stacks
				// the name, the enchantments and each section that was found.
				TextComponent subComp = new TextComponent(
						ChatColor.GRAY + "<" + ChatColor.AQUA + itemName + ChatColor.GRAY + ">");

				subComp.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
						new ComponentBuilder(
								itemName + enchantments + damageable + chest + legs + boots + head).create()));

				mainComp.addExtra(subComp);
				mainComp.addExtra(" ");
			}

		}

		// Cancelling stops normal delivery; each recipient receives the component instead.
		event.setCancelled(true);
		// Sends to the recipient set as it stands when this LOWEST-priority handler runs.
		for (Player recipient : event.getRecipients()) {
			recipient.spigot().sendMessage(mainComp);
		}
	}
}
