// Stand-in for IC2's stack helper.
package ic2.core.util;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class StackUtil {
  public static NBTTagCompound getOrCreateNbtData(final ItemStack stack) {
    if (stack.func_77978_p() == null) {
      stack.func_77982_d(new NBTTagCompound());
    }
    return stack.func_77978_p();
  }
}
