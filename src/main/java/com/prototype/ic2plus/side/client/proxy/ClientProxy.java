package com.prototype.ic2plus.side.client.proxy;

import com.prototype.ic2plus.common.proxy.Proxy;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetworkHandler;
import com.prototype.ic2plus.common.wireless.dummy.DummyWirelessEnergyNetworkHandler;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Handle client sided logic.
 * Only provides a dummy network handler.
 */
@SideOnly(Side.CLIENT)
public final class ClientProxy extends Proxy {

  /**
   * The client has no real networks: every lookup through this handler yields null.
   */
  @Override
  public WirelessEnergyNetworkHandler getWirelessEnergyNetworkHandler() {
    return DummyWirelessEnergyNetworkHandler.DUMMY_WIRELESS_ENERGY_NETWORK_HANDLER;
  }
}
