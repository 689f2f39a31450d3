// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public class Enchantment {

	public static final Enchantment DAMAGE_ALL = new Enchantment("sharpness");
	public static final Enchantment FIRE_ASPECT = new Enchantment("fire_aspect");
	public static final Enchantment DURABILITY = new Enchantment("unbreaking");

	private final NamespacedKey key;

	private Enchantment(String key) {
		this.key = NamespacedKey.minecraft(key);
	}

	public NamespacedKey getKey() {
		return key;
	}
}
