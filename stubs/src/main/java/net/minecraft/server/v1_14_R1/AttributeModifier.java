// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package net.minecraft.server.v1_14_R1;

public class AttributeModifier {

	private final double amount;

	public AttributeModifier(double amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}
}
