// Stand-in for IC2's container slot over an inventory slot.
package ic2.core.slot;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.inventory.Slot;

public class SlotInvSlot extends Slot {
  public final InvSlot invSlot;
  public final int index;

  public SlotInvSlot(final InvSlot invSlot, final int index, final int x, final int y) {
    this.invSlot = invSlot;
    this.index = index;
  }
}
