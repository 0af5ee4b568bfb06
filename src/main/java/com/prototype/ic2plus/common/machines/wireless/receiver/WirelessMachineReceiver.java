package com.prototype.ic2plus.common.machines.wireless.receiver;

import ic2.api.energy.EnergyNet;
import ic2.api.upgrade.IUpgradableBlock;
import ic2.api.upgrade.UpgradableProperty;
import ic2.core.IHasGui;
import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.block.machine.tileentity.TileEntityElectricMachine;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Tile entity that fills its buffer from wireless networks through the bound receiver modules in
 * its upgrade slots, and gives that energy to IC2's energy net.
 */
public class WirelessMachineReceiver extends TileEntityElectricMachine implements IUpgradableBlock, IHasGui {
  /**
   * Without WIRELESS_TRANSMISSION, so bound receiver modules fit and range modules do not.
   */
  private static final Set<UpgradableProperty> POSSIBLE_UPGRADES = EnumSet.noneOf(UpgradableProperty.class);

  public static final int TIER = 2;
  public static final int STORAGE = 10000;

  public final InvSlotUpgrade upgradeSlot = new InvSlotUpgrade(this, "upgrade", 4);

  public WirelessMachineReceiver() {
    super(STORAGE, TIER);
    this.energy.setSourceTier(TIER);
  }

  @Override
  protected void updateEntityServer() {
    super.updateEntityServer();
    // Each bound module draws from its network into this buffer.
    this.upgradeSlot.tickNoMark();
  }

  public double getEnergy() {
    return this.energy.getEnergy();
  }

  public double getCapacity() {
    return this.energy.getCapacity();
  }

  /**
   * EU per tick that IC2's energy net can draw.
   */
  public double getOutput() {
    return EnergyNet.instance.getPowerFromTier(TIER);
  }

  @Override
  public Set<UpgradableProperty> getUpgradableProperties() {
    return POSSIBLE_UPGRADES;
  }

  @Override
  public ContainerWirelessReceiver getGuiContainer(final EntityPlayer player) {
    return new ContainerWirelessReceiver(player, this);
  }

  @SideOnly(Side.CLIENT)
  @Override
  public GuiScreen getGui(final EntityPlayer player, final boolean isAdmin) {
    return new GuiWirelessReceiver(this.getGuiContainer(player));
  }

  @Override
  public void onGuiClosed(final EntityPlayer player) {
  }
}
