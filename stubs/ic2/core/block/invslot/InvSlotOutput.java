// Stand-in for IC2's InvSlotOutput.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityBlock;

public class InvSlotOutput extends InvSlot {
  public InvSlotOutput(final TileEntityBlock base, final String name, final int count) {
    super(base, name, count);
  }
}
