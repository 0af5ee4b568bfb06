package com.prototype.ic2plus.common.wireless.server;

import com.prototype.ic2plus.common.wireless.WirelessEnergyMaster;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetwork;

import ic2.core.block.comp.Energy;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A network on the logical server: its master's storage feeds the buffers that ask, where the
 * master reaches and up to its transmission limit between two ticks.
 */
public final class ServerWirelessEnergyNetwork implements WirelessEnergyNetwork {
  private final long id;

  /**
   * Energy sent in each of the last 20 ticks, a second's worth.
   */
  private final double[] transmittedTicks = new double[20];
  private int tickIndex;

  /**
   * Energy sent since the last tick.
   */
  private double transmitted;

  private WirelessEnergyMaster master;

  public ServerWirelessEnergyNetwork(final long id) {
    this.id = id;
  }

  @Override
  public boolean requestEnergy(final World world, final BlockPos pos, final Energy energyHandler) {
    if (this.master == null || !this.master.canReach(world, pos)) {
      return false;
    }

    final Energy storage = this.master.getEnergyStorage();
    final double amount = Math.min(Math.min(storage.getEnergy(), this.master.getTransmissionLimit() - this.transmitted), energyHandler.getFreeEnergy());

    if (amount <= 0) {
      return false;
    }

    storage.useEnergy(amount);
    energyHandler.addEnergy(amount);
    this.transmitted += amount;
    return true;
  }

  @Override
  public void tick() {
    this.transmittedTicks[this.tickIndex] = this.transmitted;
    this.tickIndex = (this.tickIndex + 1) % this.transmittedTicks.length;

    double lastSecond = 0;
    for (final double tick : this.transmittedTicks) {
      lastSecond += tick;
    }

    this.master.setTransmittedTick(this.transmitted);
    this.master.setTransmittedLastSecond(lastSecond);
    this.transmitted = 0;
  }

  @Override
  public long getId() {
    return this.id;
  }

  @Override
  public void setMaster(final WirelessEnergyMaster master) {
    this.master = master;
  }
}
