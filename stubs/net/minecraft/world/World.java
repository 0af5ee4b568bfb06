// Stand-in for Minecraft's world: its remote flag, its dimension and its saved data.
package net.minecraft.world;

import net.minecraft.world.storage.MapStorage;

public class World {
  public final boolean field_72995_K;
  public final WorldProvider field_73011_w;
  private final MapStorage mapStorage = new MapStorage();

  public World(final WorldProvider provider, final boolean remote) {
    this.field_73011_w = provider;
    this.field_72995_K = remote;
  }

  public MapStorage func_175693_T() {
    return this.mapStorage;
  }
}
