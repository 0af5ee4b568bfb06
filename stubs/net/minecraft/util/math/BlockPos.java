// Stand-in for Minecraft's block position.
package net.minecraft.util.math;

/**
 * Positions with equal coordinates are neither equal nor share a hash here, unlike Minecraft's
 * BlockPos, which compares coordinates.
 */
public class BlockPos {
  private final int x;
  private final int y;
  private final int z;

  public BlockPos(final int x, final int y, final int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public int func_177958_n() {
    return this.x;
  }

  public int func_177956_o() {
    return this.y;
  }

  public int func_177952_p() {
    return this.z;
  }

  /** Squared distance to another position. */
  public double func_177951_i(final BlockPos other) {
    final double dx = this.x - other.x;
    final double dy = this.y - other.y;
    final double dz = this.z - other.z;
    return dx * dx + dy * dy + dz * dz;
  }
}
