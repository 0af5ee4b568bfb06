/*
 * Runs the wireless networks on the logical server. preInit creates the network handler, and a
 * charger becomes master of a network when it reads saved data or loads, getting a fresh network
 * if it has no id. Bound modules in any upgradable machine draw energy through the network their
 * stack names. A charger's id is written into its saved data and its dropped item, so the same
 * network follows it across restarts and moves, and the upgrades in its slots set its range,
 * capacity, tier and transmission limit.
 */
package com.prototype.ic2plus.side.server.proxy;

import com.prototype.ic2plus.common.item.UpgradeModuleItem;
import com.prototype.ic2plus.common.item.UpgradeModuleType;
import com.prototype.ic2plus.common.machines.wireless.charger.WirelessMachineCharger;
import com.prototype.ic2plus.common.proxy.Proxy;
import com.prototype.ic2plus.common.registry.ItemRegistry;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetwork;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetworkHandler;
import com.prototype.ic2plus.common.wireless.server.ServerWirelessEnergyNetworkHandler;

import ic2.api.upgrade.IEnergyStorageUpgrade;
import ic2.api.upgrade.ITransformerUpgrade;
import ic2.api.upgrade.IUpgradableBlock;
import ic2.core.block.TileEntityBlock;
import ic2.core.block.comp.Energy;

import java.util.Collection;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Handle server sided logic: the real wireless networks, their chargers and the bound modules that
 * draw from them.
 */
public class ServerProxy extends Proxy {

  /**
   * Used directly rather than through getWirelessEnergyNetworkHandler, which the client proxy
   * answers with the dummy while its integrated server still needs the real networks.
   */
  private WirelessEnergyNetworkHandler networkHandler;

  @Override
  public void preInit(final FMLPreInitializationEvent event) {
    // Every other method uses this handler, so preInit must run before any charger or module is
    // handled.
    this.networkHandler = new ServerWirelessEnergyNetworkHandler();
  }

  @Override
  public WirelessEnergyNetworkHandler getWirelessEnergyNetworkHandler() {
    return this.networkHandler;
  }

  @Override
  public void changeNetwork(final WirelessMachineCharger charger, final long networkId) {
    // The rendering side keeps the shared dummy network.
    if (charger.func_145831_w().field_72995_K) {
      return;
    }

    // Whichever charger calls this last with an id becomes that network's master.
    final WirelessEnergyNetwork network = this.networkHandler.getOrCreateNetwork(networkId);
    network.setMaster(charger);
    charger.setNetwork(network);
  }

  @Override
  public void changeNetwork(final WirelessMachineCharger charger, final NBTTagCompound data) {
    final long networkId = Proxy.getNetworkId(data);

    // An id of -1 names no network: the charger keeps its current one, and onLoaded creates one if
    // it has none.
    if (networkId != -1) {
      this.changeNetwork(charger, networkId);
    }
  }

  @Override
  public void readFromNBT(final WirelessMachineCharger charger, final NBTTagCompound data) {
    this.changeNetwork(charger, data);
  }

  @Override
  public NBTTagCompound writeToNBT(final WirelessMachineCharger charger, final NBTTagCompound data) {
    Proxy.setNetworkId(data, charger.getNetworkId());
    return data;
  }

  @Override
  public void adjustDrop(final WirelessMachineCharger charger, final ItemStack drop) {
    Proxy.setNetworkId(drop, charger.getNetworkId());
  }

  @Override
  public boolean onTick(final UpgradeModuleItem instance, final ItemStack stack, final IUpgradableBlock upgradeBlock) {
    // getNetwork, not getOrCreateNetwork: a stack whose id no network holds, such as the test
    // module set to 99, draws nothing and creates nothing. The host must be a TileEntityBlock with
    // an Energy component, and the result is true only when energy moved.
    final WirelessEnergyNetwork network = this.networkHandler.getNetwork(Proxy.getNetworkId(stack.func_77978_p()));
    final TileEntityBlock machine = (TileEntityBlock) upgradeBlock;

    return network != null && network.requestEnergy(machine.func_145831_w(), machine.func_174877_v(), machine.getComponent(Energy.class));
  }

  @Override
  public Collection<ItemStack> onProcessEnd(final ItemStack stack, final IUpgradableBlock upgradeableBlock, final Collection<ItemStack> ret) {
    return ret;
  }

  @Override
  public void onLoaded(final WirelessMachineCharger charger) {
    // Rates are set first so range and limit reflect the upgrades before the first transfer.
    this.setOverclockRates(charger);

    // No saved data or placed stack gave this charger a network.
    if (charger.getNetwork() == null) {
      this.changeNetwork(charger, this.networkHandler.createNewNetwork(charger.func_145831_w()).getId());
    }
  }

  /**
   * The network stays in the handler, so a charger placed later with the same id becomes its
   * master again.
   */
  @Override
  public void onUnloaded(final WirelessMachineCharger charger) {
    // An unloaded or removed charger feeds no module.
    charger.getNetwork().setMaster(null);
  }

  @Override
  public void markDirty(final WirelessMachineCharger charger) {
    // Upgrade slots may have changed, so the rates are rebuilt from the base values.
    this.setOverclockRates(charger);
  }

  @Override
  public void setOverclockRates(final WirelessMachineCharger charger) {
    // Every upgrade stack counts times its size. With the values the tests show, a bare charger
    // gets range 8 and limit 128; three range modules give 8 + 3 × 2 = 14, and two IC2 upgrades
    // each worth 10000 storage and one tier raise capacity from 40000 to 60000 and tier by 2, so
    // the limit becomes 128 × 4 × 4 = 2048.
    int range = WirelessMachineCharger.BASE_RANGE;
    int tier = WirelessMachineCharger.BASE_TIER;
    int storage = WirelessMachineCharger.BASE_STORAGE;

    for (int i = 0; i < charger.upgradeSlot.size(); i++) {
      final ItemStack stack = charger.upgradeSlot.get(i);
      final Item item = stack.func_77973_b();

      if (ItemRegistry.UPGRADE_MODULE_ITEM.isOfType(stack, UpgradeModuleType.wireless_transmission_range)) {
        range += WirelessMachineCharger.RANGE_PER_MODULE * stack.func_190916_E();
      }
      // One IC2 upgrade item may be of both kinds.
      if (item instanceof IEnergyStorageUpgrade) {
        storage += ((IEnergyStorageUpgrade) item).getExtraEnergyStorage(stack, charger) * stack.func_190916_E();
      }
      if (item instanceof ITransformerUpgrade) {
        tier += ((ITransformerUpgrade) item).getExtraTier(stack, charger) * stack.func_190916_E();
      }
    }

    charger.setRange(range);
    charger.getEnergyStorage().setCapacity(storage);
    charger.getEnergyStorage().setSinkTier(tier);
    // Each tier carries four times the power of the one below, as on IC2's energy net.
    charger.setTransmissionLimit(WirelessMachineCharger.BASE_TRANSMISSION_RATE * Math.pow(4, tier));
  }
}
