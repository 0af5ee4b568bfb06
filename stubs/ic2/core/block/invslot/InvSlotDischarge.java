// Stand-in for IC2's InvSlotDischarge.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityBlock;

/**
 * Accepts any stack, unlike IC2's, which takes only energy sources.
 */
public class InvSlotDischarge extends InvSlot {
  public InvSlotDischarge(final TileEntityBlock base, final String name, final int count) {
    super(base, name, count);
  }
}
