// Stand-in for Forge's model loader: records each item's model location by metadata.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public final class ModelLoader {
  public static final Map<Item, Map<Integer, ModelResourceLocation>> models = new HashMap<>();

  public static void setCustomModelResourceLocation(final Item item, final int metadata, final ModelResourceLocation model) {
    models.computeIfAbsent(item, key -> new HashMap<>()).put(metadata, model);
  }
}
