// Stand-in for IC2's item with one type per metadata; its key starts with "ic2.".
package ic2.core.item;

import ic2.core.block.state.EnumProperty;
import ic2.core.block.state.IIdProvider;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemMulti<T extends Enum<T> & IIdProvider> extends Item {
  protected final EnumProperty<T> typeProperty;

  /** The name is IC2's own item name; an addon passes null. */
  public ItemMulti(final Object name, final Class<T> typeClass) {
    this.typeProperty = new EnumProperty<>(typeClass);
  }

  public T getType(final ItemStack stack) {
    for (final T type : this.typeProperty.getAllowedValues()) {
      if (type.getId() == stack.func_77952_i()) {
        return type;
      }
    }
    return null;
  }

  public ItemStack getItemStack(final T type) {
    return new ItemStack(this, 1, type.getId());
  }

  @Override
  public String func_77658_a() {
    return "ic2." + this.field_77774_bZ;
  }
}
