// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package net.minecraft.server.v1_14_R1;

public class ItemStack {

	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
