// Stand-in for Minecraft's creative tab.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
  /** The search tab. */
  public static final CreativeTabs field_78027_g = new CreativeTabs("search") {
    @Override
    public ItemStack func_78016_d() {
      return ItemStack.field_190927_a;
    }
  };

  public CreativeTabs(final String label) {
  }

  /** The tab's icon. */
  public abstract ItemStack func_78016_d();
}
