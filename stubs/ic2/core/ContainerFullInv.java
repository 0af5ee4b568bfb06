// Stand-in for IC2's container: its tile entity, its slots and the fields it syncs; the player's
// inventory is left out.
package ic2.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

public abstract class ContainerFullInv<T> {
  public final T base;
  public final List<Slot> field_75151_b = new ArrayList<>();

  public ContainerFullInv(final EntityPlayer player, final T base, final int height) {
    this.base = base;
  }

  protected Slot func_75146_a(final Slot slot) {
    this.field_75151_b.add(slot);
    return slot;
  }

  public List<String> getNetworkedFields() {
    return new ArrayList<>();
  }
}
