package com.prototype.ic2plus.side.client.proxy;

import com.prototype.ic2plus.common.wireless.WirelessEnergyNetworkHandler;
import com.prototype.ic2plus.common.wireless.dummy.DummyWirelessEnergyNetworkHandler;
import com.prototype.ic2plus.side.server.proxy.ServerProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Handle client sided logic.
 * Only provides a dummy network handler; the integrated server, which Forge hands this proxy too,
 * runs the real networks of {@link ServerProxy}.
 */
@SideOnly(Side.CLIENT)
public final class ClientProxy extends ServerProxy {

  /**
   * The rendering side has no real networks: every lookup through this handler yields null.
   */
  @Override
  public WirelessEnergyNetworkHandler getWirelessEnergyNetworkHandler() {
    return DummyWirelessEnergyNetworkHandler.DUMMY_WIRELESS_ENERGY_NETWORK_HANDLER;
  }
}
