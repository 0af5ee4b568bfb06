// Stand-in for Minecraft's saved data.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
  /**
   * Name ignored here; Minecraft stores it.
   */
  public WorldSavedData(final String name) {
  }

  public abstract void func_76184_a(NBTTagCompound data);

  public abstract NBTTagCompound func_189551_b(NBTTagCompound data);

  public void func_76185_a() {
  }
}
