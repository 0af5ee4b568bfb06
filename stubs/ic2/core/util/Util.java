// Stand-in for IC2's facing sets.
package ic2.core.util;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.util.EnumFacing;

public final class Util {
  public static final Set<EnumFacing> noFacings = EnumSet.noneOf(EnumFacing.class);
  public static final Set<EnumFacing> horizontalFacings = EnumSet.of(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST);
}
