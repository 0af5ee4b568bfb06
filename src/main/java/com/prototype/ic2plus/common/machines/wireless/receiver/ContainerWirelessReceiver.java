/*
 * Builds the receiver's screen slots on top of IC2's full player inventory container: one
 * discharge slot, then a vertical column of upgrade slots.
 */
package com.prototype.ic2plus.common.machines.wireless.receiver;

import ic2.core.ContainerFullInv;
import ic2.core.slot.SlotInvSlot;

import net.minecraft.entity.player.EntityPlayer;

public final class ContainerWirelessReceiver extends ContainerFullInv<WirelessMachineReceiver> {

  public ContainerWirelessReceiver(final EntityPlayer player, final WirelessMachineReceiver tileEntity) {
    super(player, tileEntity, 196);

    this.func_75146_a(new SlotInvSlot(tileEntity.dischargeSlot, 0, 44, 35));

    for (int i = 0; i < tileEntity.upgradeSlot.size(); i++) {
      // Upgrade slots stack downward 18 pixels apart from y 17, so slot index 2 sits at y 53.
      this.func_75146_a(new SlotInvSlot(tileEntity.upgradeSlot, i, 151, 17 + 18 * i));
    }
  }
}
