// Stand-in for Minecraft's item: its name, tab and stack limit.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;

public class Item {
  protected String field_77774_bZ;

  public Item func_77655_b(final String unlocalizedName) {
    this.field_77774_bZ = unlocalizedName;
    return this;
  }

  public String func_77658_a() {
    return "item." + this.field_77774_bZ;
  }

  /**
   * Ignores the tab, unlike Minecraft, which stores it on the item.
   */
  public Item func_77637_a(final CreativeTabs tab) {
    return this;
  }

  /**
   * Fixed at 64, whereas Minecraft returns the item's max stack size.
   */
  public int getItemStackLimit(final ItemStack stack) {
    return 64;
  }

  public void func_77624_a(final ItemStack stack, final World world, final List<String> tooltip, final ITooltipFlag flag) {
  }
}
