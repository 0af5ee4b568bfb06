// Stand-in for Minecraft's tile entity: its world and position, and the host's calls.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
  protected World field_145850_b;
  protected BlockPos field_174879_c;

  public World func_145831_w() {
    return this.field_145850_b;
  }

  public void func_145834_a(final World world) {
    this.field_145850_b = world;
  }

  public BlockPos func_174877_v() {
    return this.field_174879_c;
  }

  public void func_174878_a(final BlockPos pos) {
    this.field_174879_c = pos;
  }

  /**
   * Does nothing in this stub, unlike Minecraft, which marks the chunk for saving.
   */
  public void func_70296_d() {
  }

  public void func_145839_a(final NBTTagCompound compound) {
  }

  public NBTTagCompound func_189515_b(final NBTTagCompound compound) {
    return compound;
  }

  public void onLoad() {
  }

  public void onChunkUnload() {
  }
}
