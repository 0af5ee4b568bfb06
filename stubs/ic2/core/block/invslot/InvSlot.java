// Stand-in for IC2's inventory slot: stores stacks and calls onChanged when one is put.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityBlock;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InvSlot {
  public final TileEntityBlock base;
  private final ItemStack[] contents;

  /**
   * Unlike IC2's, does not register itself with its tile entity.
   */
  public InvSlot(final TileEntityBlock base, final String name, final int count) {
    this.base = base;
    this.contents = new ItemStack[count];
    Arrays.fill(this.contents, ItemStack.field_190927_a);
  }

  public int size() {
    return this.contents.length;
  }

  public ItemStack get() {
    return this.get(0);
  }

  public ItemStack get(final int index) {
    return this.contents[index];
  }

  public void put(final int index, final ItemStack stack) {
    this.contents[index] = stack;
    this.onChanged();
  }

  public boolean isEmpty(final int index) {
    return this.get(index).func_190926_b();
  }

  public boolean accepts(final ItemStack stack) {
    return true;
  }

  public void onChanged() {
  }
}
