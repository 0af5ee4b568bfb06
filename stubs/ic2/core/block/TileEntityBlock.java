// Stand-in for IC2's tile entity: components, the active flag, and the lifecycle that the
// host drives through onLoad, onChunkUnload, func_73660_a (tick) and getSelfDrop.
package ic2.core.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public class TileEntityBlock extends TileEntity {
  private final Map<Class<?>, Object> components = new HashMap<>();
  private boolean active;

  protected <T> T addComponent(final T component) {
    this.components.put(component.getClass(), component);
    return component;
  }

  public <T> T getComponent(final Class<T> type) {
    return type.cast(this.components.get(type));
  }

  @Override
  public void onLoad() {
    this.onLoaded();
  }

  @Override
  public void onChunkUnload() {
    this.onUnloaded();
  }

  protected void onLoaded() {
  }

  protected void onUnloaded() {
  }

  /**
   * Does nothing on a remote world, where IC2 calls updateEntityClient.
   */
  public void func_73660_a() {
    if (!this.field_145850_b.field_72995_K) {
      this.updateEntityServer();
    }
  }

  protected void updateEntityServer() {
  }

  public void onPlaced(final ItemStack stack, final EntityLivingBase placer, final EnumFacing facing) {
  }

  public ItemStack getSelfDrop(final ItemStack drop, final boolean wrench) {
    return this.adjustDrop(drop, wrench);
  }

  protected ItemStack adjustDrop(final ItemStack drop, final boolean wrench) {
    return drop;
  }

  public boolean getActive() {
    return this.active;
  }

  /**
   * Only stores the flag; IC2 also sends a change to clients.
   */
  public void setActive(final boolean active) {
    this.active = active;
  }
}
