// Stand-in for IC2's energy storage upgrade.
package ic2.api.upgrade;

import net.minecraft.item.ItemStack;

public interface IEnergyStorageUpgrade {
  int getExtraEnergyStorage(ItemStack stack, IUpgradableBlock parent);
}
