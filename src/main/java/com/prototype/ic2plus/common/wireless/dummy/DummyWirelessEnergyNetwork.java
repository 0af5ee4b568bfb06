/*
 * Provides one shared network that does nothing. It refuses every energy request, ignores ticks
 * and masters, and reports id -1, the value Proxy.getNetworkId returns when no id is stored.
 */
package com.prototype.ic2plus.common.wireless.dummy;

import com.prototype.ic2plus.common.wireless.WirelessEnergyMaster;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetwork;

import ic2.core.block.comp.Energy;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class DummyWirelessEnergyNetwork implements WirelessEnergyNetwork {
  /**
   * This is the only instance, since the constructor is private.
   */
  public static final DummyWirelessEnergyNetwork DUMMY_WIRELESS_ENERGY_NETWORK = new DummyWirelessEnergyNetwork();

  //Don't allow creating this class
  private DummyWirelessEnergyNetwork() {
  }

  @Override
  public boolean requestEnergy(final World world, final BlockPos pos, final Energy energyHandler) {
    return false;
  }

  @Override
  public void tick() {
  }

  @Override
  public long getId() {
    return -1;
  }

  @Override
  public void setMaster(final WirelessEnergyMaster master) {
  }

}
