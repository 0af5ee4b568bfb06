/*
 * Maps ids to the logical server's networks in memory, creating a network the first time its id is
 * asked for.
 */
package com.prototype.ic2plus.common.wireless.server;

import com.prototype.ic2plus.common.wireless.WirelessEnergyNetwork;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetworkHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

/**
 * Holds the networks of the logical server by id; new ids come from the world's saved data.
 */
public final class ServerWirelessEnergyNetworkHandler implements WirelessEnergyNetworkHandler {
  private final Map<Long, WirelessEnergyNetwork> networks = new HashMap<>();

  @Override
  public WirelessEnergyNetwork getNetwork(final long networkId) {
    return this.networks.get(networkId);
  }

  @Override
  public WirelessEnergyNetwork getOrCreateNetwork(final long networkId) {
    // computeIfAbsent returns the existing network for a known id, so every caller with that id
    // shares one object.
    return this.networks.computeIfAbsent(networkId, ServerWirelessEnergyNetwork::new);
  }

  @Override
  public WirelessEnergyNetwork createNewNetwork(final World world) {
    // The id comes from the world's saved counter, so it differs from the ids that saved chargers
    // still carry.
    return this.getOrCreateNetwork(WirelessEnergyNetworkData.get(world).nextId());
  }
}
