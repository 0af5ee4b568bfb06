// Stand-in for IC2's tile entity block registry: records blocks and creative registerers.
package ic2.core.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public final class TeBlockRegistry {
  public static final Map<ResourceLocation, BlockTileEntity> blocks = new HashMap<>();
  public static final Map<ResourceLocation, ITeBlock.ITeBlockCreativeRegisterer> creativeRegisterers = new HashMap<>();

  public static <E extends Enum<E> & ITeBlock> void addAll(final Class<E> type, final ResourceLocation identifier) {
    blocks.put(identifier, new BlockTileEntity(identifier, type.getEnumConstants()));
  }

  public static <E extends ITeBlock & ITeBlock.ITeBlockCreativeRegisterer> void addCreativeRegisterer(final E registerer) {
    creativeRegisterers.put(registerer.getIdentifier(), registerer);
  }
}
