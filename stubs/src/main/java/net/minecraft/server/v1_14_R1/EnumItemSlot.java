// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package net.minecraft.server.v1_14_R1;

public enum EnumItemSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
