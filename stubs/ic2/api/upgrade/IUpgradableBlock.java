// Stand-in for IC2's upgradable block.
package ic2.api.upgrade;

import java.util.Set;

public interface IUpgradableBlock {
  Set<UpgradableProperty> getUpgradableProperties();
}
