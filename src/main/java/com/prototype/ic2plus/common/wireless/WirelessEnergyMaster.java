package com.prototype.ic2plus.common.wireless;

import ic2.core.block.comp.Energy;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Describes the block that feeds a wireless network. It exposes its energy buffer and a reach
 * check for a world position, and holds a per-tick limit, tick and last-second transmitted totals,
 * a range and its network.
 */
public interface WirelessEnergyMaster {
  Energy getEnergyStorage();

  boolean canReach(final World world, final BlockPos pos);

  double getTransmissionLimit();

  void setTransmissionLimit(final double transmissionLimit);

  double getTransmittedTick();

  void setTransmittedTick(final double transmittedTick);

  double getTransmittedLastSecond();

  void setTransmittedLastSecond(final double transmittedLastSecond);

  int getRange();

  void setRange(final int range);

  WirelessEnergyNetwork getNetwork();

  void setNetwork(final WirelessEnergyNetwork network);

}
