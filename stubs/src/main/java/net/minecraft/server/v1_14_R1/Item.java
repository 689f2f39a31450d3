// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package net.minecraft.server.v1_14_R1;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class Item {

	private static final String ARMOR = "generic.armor";
	private static final String TOUGHNESS = "generic.armorToughness";
	/** The game's default modifiers of a handful of items; any other item has none. */
	private static final Map<String, Item> ITEMS = new HashMap<>();

	static {
		add("DIAMOND_SWORD", EnumItemSlot.MAINHAND, "generic.attackDamage", 6, "generic.attackSpeed", -2.4);
		add("DIAMOND_HELMET", EnumItemSlot.HEAD, ARMOR, 3, TOUGHNESS, 2);
		add("DIAMOND_CHESTPLATE", EnumItemSlot.CHEST, ARMOR, 8, TOUGHNESS, 2);
		add("DIAMOND_LEGGINGS", EnumItemSlot.LEGS, ARMOR, 6, TOUGHNESS, 2);
		add("DIAMOND_BOOTS", EnumItemSlot.FEET, ARMOR, 3, TOUGHNESS, 2);
		add("IRON_LEGGINGS", EnumItemSlot.LEGS, ARMOR, 5, TOUGHNESS, 0);
	}

	private final EnumItemSlot slot;
	private final Multimap<String, AttributeModifier> modifiers;

	private Item(EnumItemSlot slot, Multimap<String, AttributeModifier> modifiers) {
		this.slot = slot;
		this.modifiers = modifiers;
	}

	private static void add(String name, EnumItemSlot slot, String first, double firstAmount, String second,
			double secondAmount) {
		ITEMS.put(name, new Item(slot, ImmutableMultimap.of(first, new AttributeModifier(firstAmount), second,
				new AttributeModifier(secondAmount))));
	}

	public static Item byName(String name) {
		return ITEMS.getOrDefault(name, new Item(EnumItemSlot.MAINHAND, ImmutableMultimap.of()));
	}

	/** The default modifiers of this item in the slot: empty, not null, where it has none. */
	public Multimap<String, AttributeModifier> a(EnumItemSlot slot) {
		return slot == this.slot ? modifiers : ImmutableMultimap.of();
	}
}
