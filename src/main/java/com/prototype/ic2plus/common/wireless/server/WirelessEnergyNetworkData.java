/*
 * Keeps one long counter with the world's saved data and hands out its values as network ids, each
 * call returning the current value and then raising it by one.
 */
package com.prototype.ic2plus.common.wireless.server;

import com.prototype.ic2plus.Reference;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Saved with the world: the next network id, so that no id is handed out twice, also across
 * restarts.
 */
public final class WirelessEnergyNetworkData extends WorldSavedData {
  private static final String NAME = Reference.MOD_ID + "_wireless_networks";
  private static final String NEXT_ID_KEY = "next_id";

  private long nextId;

  public WirelessEnergyNetworkData(final String name) {
    super(name);
  }

  /**
   * Returns the instance stored under NAME, creating and storing a fresh one on first use, so
   * later calls in the same world share one counter.
   */
  public static WirelessEnergyNetworkData get(final World world) {
    final MapStorage storage = world.func_175693_T();
    WirelessEnergyNetworkData data = (WirelessEnergyNetworkData) storage.func_75742_a(WirelessEnergyNetworkData.class, NAME);

    if (data == null) {
      data = new WirelessEnergyNetworkData(NAME);
      storage.func_75745_a(NAME, data);
    }
    return data;
  }

  public long nextId() {
    this.func_76185_a();
    // A fresh counter starts at 0, so the first id handed out is 0, the next 1, and so on.
    return this.nextId++;
  }

  @Override
  public void func_76184_a(final NBTTagCompound data) {
    this.nextId = data.func_74763_f(NEXT_ID_KEY);
  }

  @Override
  public NBTTagCompound func_189551_b(final NBTTagCompound data) {
    data.func_74772_a(NEXT_ID_KEY, this.nextId);
    return data;
  }
}
