// Stand-in for Minecraft's NBT compound, holding numbers by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public final class NBTTagCompound {
  private final Map<String, Number> tags = new HashMap<>();

  public boolean func_74764_b(final String key) {
    return this.tags.containsKey(key);
  }

  public long func_74763_f(final String key) {
    return this.tags.getOrDefault(key, 0).longValue();
  }

  public void func_74772_a(final String key, final long value) {
    this.tags.put(key, value);
  }

  public int func_74762_e(final String key) {
    return this.tags.getOrDefault(key, 0).intValue();
  }

  public void func_74768_a(final String key, final int value) {
    this.tags.put(key, value);
  }
}
