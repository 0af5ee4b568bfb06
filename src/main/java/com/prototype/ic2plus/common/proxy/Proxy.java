/*
 * Keeps a wireless network id in NBT under one fixed key through static helpers usable on any
 * side. Also declares charger lifecycle, persistence and upgrade hooks for side subclasses to
 * override. getWirelessEnergyNetworkHandler is the only abstract member each subclass must supply.
 */
package com.prototype.ic2plus.common.proxy;

import com.prototype.ic2plus.common.item.UpgradeModuleItem;
import com.prototype.ic2plus.common.machines.wireless.charger.WirelessMachineCharger;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetworkHandler;

import ic2.api.upgrade.IUpgradableBlock;
import ic2.core.util.StackUtil;

import java.util.Collection;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Handle logic which differs between client and server.
 * The base methods do nothing; side-specific subclasses such as {@link com.prototype.ic2plus.side.client.proxy.ClientProxy} provide the implementation.
 */
public abstract class Proxy {

  public static final String NBT_NETWORK_ID_KEY = "wirelessenergy:network_id";

  public static long getNetworkId(final NBTTagCompound data) {
    // Returns -1 when data is null or lacks the key, the same id the dummy network reports.
    if (data != null && data.func_74764_b(Proxy.NBT_NETWORK_ID_KEY)) {
      return data.func_74763_f(Proxy.NBT_NETWORK_ID_KEY);
    }

    return -1L;
  }

  public static void setNetworkId(final ItemStack stack, final long networkId) {
    // The stack's tag compound is created if absent before writing, so this works on a stack that
    // had no NBT yet.
    Proxy.setNetworkId(StackUtil.getOrCreateNbtData(stack), networkId);
  }

  public static void setNetworkId(final NBTTagCompound data, final long networkId) {
    // Overwrites any id stored earlier under the key.
    data.func_74772_a(Proxy.NBT_NETWORK_ID_KEY, networkId);
  }

  public void preInit(final FMLPreInitializationEvent event) {
  }

  /**
   * Return the wireless energy network handler for this side.
   *
   * @return the network handler
   */
  public abstract WirelessEnergyNetworkHandler getWirelessEnergyNetworkHandler();

  //Wireless Charger methods
  public void getNetworkId(final WirelessMachineCharger charger) {
  }

  public void changeNetwork(final WirelessMachineCharger charger, final long networkId) {
  }

  public void changeNetwork(final WirelessMachineCharger charger, final NBTTagCompound data) {
  }

  public void readFromNBT(final WirelessMachineCharger charger, final NBTTagCompound data) {
  }

  /**
   * The base hooks return neutral values: this one hands data back untouched, onTick reports
   * false, and onProcessEnd gives null rather than ret.
   */
  public NBTTagCompound writeToNBT(final WirelessMachineCharger charger, final NBTTagCompound data) {
    return data;
  }

  public void adjustDrop(final WirelessMachineCharger charger, final ItemStack drop) {
  }

  public boolean onTick(final UpgradeModuleItem instance, final ItemStack stack, final IUpgradableBlock upgradeBlock) {
    return false;
  }

  public Collection<ItemStack> onProcessEnd(final ItemStack stack, final IUpgradableBlock upgradeableBlock, final Collection<ItemStack> ret) {
    return null;
  }

  public void onLoaded(final WirelessMachineCharger charger) {
  }

  public void onUnloaded(final WirelessMachineCharger charger) {
  }

  public void markDirty(final WirelessMachineCharger charger) {
  }

  public void setOverclockRates(final WirelessMachineCharger charger) {
  }
}
