package com.prototype.ic2plus.common.wireless;

import ic2.core.block.comp.Energy;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A network with an id that fills an energy component requested at a position, ticks, and is given
 * its master.
 */
public interface WirelessEnergyNetwork {
  boolean requestEnergy(final World world, final BlockPos pos, final Energy energyHandler);

  void tick();

  long getId();

  void setMaster(final WirelessEnergyMaster master);

}
