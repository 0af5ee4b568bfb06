// Stand-in for IC2's upgrade slot, which ticks its upgrades on their machine.
package ic2.core.block.invslot;

import ic2.api.upgrade.IUpgradableBlock;
import ic2.api.upgrade.IUpgradeItem;
import ic2.core.block.TileEntityBlock;

import net.minecraft.item.ItemStack;

public class InvSlotUpgrade extends InvSlot {
  public InvSlotUpgrade(final TileEntityBlock base, final String name, final int count) {
    super(base, name, count);
  }

  /** Calls onTick of each upgrade; true when one asks for the inventory to be marked. */
  public boolean tickNoMark() {
    boolean changed = false;
    for (int i = 0; i < this.size(); i++) {
      final ItemStack stack = this.get(i);
      if (stack.func_77973_b() instanceof IUpgradeItem) {
        changed |= ((IUpgradeItem) stack.func_77973_b()).onTick(stack, (IUpgradableBlock) this.base);
      }
    }
    return changed;
  }
}
