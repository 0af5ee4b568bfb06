// Stand-in for IC2's upgradable properties.
package ic2.api.upgrade;

public enum UpgradableProperty {
  EnergyStorage, Transformer, Augmentable
}
