// Stand-in for Minecraft's saved data store, kept in memory with its world.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

public class MapStorage {
  private final Map<String, WorldSavedData> loaded = new HashMap<>();

  public WorldSavedData func_75742_a(final Class<? extends WorldSavedData> type, final String name) {
    return this.loaded.get(name);
  }

  public void func_75745_a(final String name, final WorldSavedData data) {
    this.loaded.put(name, data);
  }
}
