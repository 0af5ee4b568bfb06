// Stand-in for IC2's energy net: the power of a tier, four times the tier below.
package ic2.api.energy;

public final class EnergyNet {
  public static final EnergyNet instance = new EnergyNet();

  public double getPowerFromTier(final int tier) {
    return 8 * Math.pow(4, tier);
  }
}
