// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit.craftbukkit.v1_14_R1.inventory;

import net.minecraft.server.v1_14_R1.Item;
import net.minecraft.server.v1_14_R1.ItemStack;

public class CraftItemStack {

	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
		// Only the type is kept, unlike CraftBukkit, which also copies count and tags.
		return new ItemStack(Item.byName(original.getType().name()));
	}
}
