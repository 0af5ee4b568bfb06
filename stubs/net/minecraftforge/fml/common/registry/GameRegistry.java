// Stand-in for Forge's game registry: records tile entity classes by name.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public final class GameRegistry {
  public static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new HashMap<>();

  public static void registerTileEntity(final Class<? extends TileEntity> type, final ResourceLocation key) {
    tileEntities.put(key, type);
  }
}
