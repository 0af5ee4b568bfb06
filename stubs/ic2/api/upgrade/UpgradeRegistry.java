// Stand-in for IC2's upgrade registry: records the stacks it is handed.
package ic2.api.upgrade;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public final class UpgradeRegistry {
  public static final List<ItemStack> upgrades = new ArrayList<>();

  public static ItemStack register(final ItemStack stack) {
    upgrades.add(stack);
    return stack;
  }
}
