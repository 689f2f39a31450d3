// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private final ItemMeta itemMeta;

	public ItemStack(Material type) {
		this.type = type;
		this.itemMeta = type == Material.AIR ? null : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	/** Null for AIR, which has no meta. */
	public ItemMeta getItemMeta() {
		// Shared here; Bukkit returns a fresh copy each call.
		return itemMeta;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}

	/** Takes any level, without the limits of the enchantment. */
	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}
}
