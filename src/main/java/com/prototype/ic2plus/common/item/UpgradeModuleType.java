/*
 * Lists the upgrade module variants. Each id is the item metadata that UpgradeModuleItem uses, and
 * each model name is the constant name prefixed with "upgrade_".
 */
package com.prototype.ic2plus.common.item;

import ic2.core.block.state.IIdProvider;
import ic2.core.profile.NotClassic;

@NotClassic
public enum UpgradeModuleType implements IIdProvider {
    wireless_transmission_range(0),
    wireless_energy_receiver_bound(1),
    wireless_energy_receiver(2),
    ;

    /**
     * Metadata value of the variant; existing stacks are matched to variants by this number.
     */
    public final int id;

    UpgradeModuleType(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name();
    }

    public String getModelName() {
        return "upgrade_" + getName();
    }

    @Override
    public int getId() {
        return id;
    }
}
