package com.prototype.ic2plus.common.wireless;

import net.minecraft.world.World;

/**
 * Finds wireless networks by id, with or without creating one, or makes a fresh network for a
 * world.
 */
public interface WirelessEnergyNetworkHandler {
  WirelessEnergyNetwork getNetwork(final long networkId);

  WirelessEnergyNetwork getOrCreateNetwork(final long networkId);

  WirelessEnergyNetwork createNewNetwork(final World world);

}
