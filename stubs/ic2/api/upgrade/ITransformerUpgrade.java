// Stand-in for IC2's transformer upgrade.
package ic2.api.upgrade;

import net.minecraft.item.ItemStack;

public interface ITransformerUpgrade {
  int getExtraTier(ItemStack stack, IUpgradableBlock parent);
}
