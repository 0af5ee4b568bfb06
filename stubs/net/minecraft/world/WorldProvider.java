// Stand-in for Minecraft's world provider: one per dimension.
package net.minecraft.world;

public class WorldProvider {
}
