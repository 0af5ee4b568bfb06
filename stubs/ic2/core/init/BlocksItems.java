// Stand-in for IC2's item registration: records items by name.
package ic2.core.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public final class BlocksItems {
  public static final Map<ResourceLocation, Item> items = new HashMap<>();

  public static <T extends Item> T registerItem(final T item, final ResourceLocation identifier) {
    items.put(identifier, item);
    return item;
  }
}
