/*
 * Supplies a shared handler for a side without real networks. Lookup, get-or-create and creation
 * all return null, so callers receive null rather than the dummy network.
 */
package com.prototype.ic2plus.common.wireless.dummy;

import com.prototype.ic2plus.common.wireless.WirelessEnergyNetwork;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetworkHandler;

import net.minecraft.world.World;

public final class DummyWirelessEnergyNetworkHandler implements WirelessEnergyNetworkHandler {
  /**
   * This is the only instance; the constructor is private.
   */
  public static final DummyWirelessEnergyNetworkHandler DUMMY_WIRELESS_ENERGY_NETWORK_HANDLER = new DummyWirelessEnergyNetworkHandler();

  //Don't allow creating this class
  private DummyWirelessEnergyNetworkHandler() {
  }

  @Override
  public WirelessEnergyNetwork getNetwork(final long networkId) {
    return null;
  }

  @Override
  public WirelessEnergyNetwork getOrCreateNetwork(final long networkId) {
    return null;
  }

  @Override
  public WirelessEnergyNetwork createNewNetwork(final World world) {
    return null;
  }

}
