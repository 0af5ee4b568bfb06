// Stand-in for IC2's electric machine: an energy buffer and a discharge slot.
package ic2.core.block.machine.tileentity;

import ic2.core.block.TileEntityBlock;
import ic2.core.block.comp.Energy;
import ic2.core.block.invslot.InvSlotDischarge;

public abstract class TileEntityElectricMachine extends TileEntityBlock {
  protected final Energy energy;
  public final InvSlotDischarge dischargeSlot = new InvSlotDischarge(this, "discharge", 1);

  public TileEntityElectricMachine(final int maxEnergy, final int tier) {
    this.energy = this.addComponent(new Energy(maxEnergy, tier));
  }
}
