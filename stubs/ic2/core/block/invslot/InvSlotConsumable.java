// Stand-in for IC2's InvSlotConsumable.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityBlock;

public class InvSlotConsumable extends InvSlot {
  public InvSlotConsumable(final TileEntityBlock base, final String name, final int count) {
    super(base, name, count);
  }
}
