// Stand-in for Minecraft's container slot.
package net.minecraft.inventory;

public class Slot {
}
