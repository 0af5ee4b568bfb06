// Stand-in for IC2's energy component: a buffer within its capacity, filled as a sink
// and drawn by the energy net as a source, up to the power of its source tier.
package ic2.core.block.comp;

import ic2.api.energy.EnergyNet;

public class Energy {
  private double capacity;
  private double storage;
  private int sinkTier;
  private int sourceTier;

  public Energy(final double capacity, final int sinkTier) {
    this.capacity = capacity;
    this.sinkTier = sinkTier;
  }

  public double getEnergy() {
    return this.storage;
  }

  public double getCapacity() {
    return this.capacity;
  }

  public void setCapacity(final double capacity) {
    this.capacity = capacity;
  }

  public double getFreeEnergy() {
    return Math.max(0, this.capacity - this.storage);
  }

  public double addEnergy(final double amount) {
    final double added = Math.min(amount, this.getFreeEnergy());
    this.storage += added;
    return added;
  }

  public boolean useEnergy(final double amount) {
    if (this.storage < amount) {
      return false;
    }
    this.storage -= amount;
    return true;
  }

  public int getSinkTier() {
    return this.sinkTier;
  }

  public void setSinkTier(final int tier) {
    this.sinkTier = tier;
  }

  public void setSourceTier(final int tier) {
    this.sourceTier = tier;
  }

  public double getOfferedEnergy() {
    return Math.min(this.storage, EnergyNet.instance.getPowerFromTier(this.sourceTier));
  }

  public void drawEnergy(final double amount) {
    this.storage -= amount;
  }
}
