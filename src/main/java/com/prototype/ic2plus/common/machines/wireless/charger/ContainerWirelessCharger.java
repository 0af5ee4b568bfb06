/*
 * Inventory container for the charger GUI. It places the input, output and discharge slots and a
 * column of upgrade slots above the player inventory. It also lists the charger fields that IC2
 * keeps in sync with the client.
 */
package com.prototype.ic2plus.common.machines.wireless.charger;

import com.google.common.collect.ImmutableList;

import ic2.core.ContainerFullInv;
import ic2.core.slot.SlotInvSlot;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public final class ContainerWirelessCharger extends ContainerFullInv<WirelessMachineCharger> {
    private static ImmutableList<String> NETWORKED_FIELDS;

    public ContainerWirelessCharger(EntityPlayer player, WirelessMachineCharger charger) {
        // 196 is the same value GuiWirelessCharger passes to its own super constructor.
        super(player, charger, 196);

        func_75146_a(new SlotInvSlot(charger.inputSlot, 0, 15, 17));
        func_75146_a(new SlotInvSlot(charger.outputSlot, 0, 15, 53));
        func_75146_a(new SlotInvSlot(charger.dischargeSlot, 0, 44, 35));

        // Upgrade slots run down the column at x 151, 18 pixels apart: slot 0 is at y 17 and slot
        // 3 of the charger's four is at y 71.
        for (int i = 0; i < charger.upgradeSlot.size(); i++) {
            func_75146_a(new SlotInvSlot(charger.upgradeSlot, i, 151, 17 + 18 * i));
        }
    }

    @Override
    public List<String> getNetworkedFields() {
        // Built once and cached in the static field. The added names must match the charger's
        // field names so that range, limit and transmission stats reach the client GUI.
        if (NETWORKED_FIELDS == null) {
            ImmutableList.Builder<String> builder = ImmutableList.builder();
            builder.addAll(super.getNetworkedFields());
            builder.add("range");
            builder.add("transmissionLimit");
            builder.add("transmittedTick");
            builder.add("transmittedLastSecond");
            NETWORKED_FIELDS = builder.build();
        }
        return NETWORKED_FIELDS;
    }
}
