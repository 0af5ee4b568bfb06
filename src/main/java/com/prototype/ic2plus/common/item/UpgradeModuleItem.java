/*
 * An IC2 multi-item whose metadata variants are the UpgradeModuleType values, used in IC2 upgrade
 * slots. isSuitableFor uses the added WIRELESS_TRANSMISSION property to decide which hosts take
 * each variant. Tick and process-end hooks are handed to the side proxy. The tooltip shows the
 * network id and coordinates that the charger writes into a bound module.
 */
package com.prototype.ic2plus.common.item;

import com.prototype.ic2plus.IC2PlusMod;
import com.prototype.ic2plus.Reference;
import com.prototype.ic2plus.common.machines.wireless.charger.WirelessMachineCharger;
import com.prototype.ic2plus.common.proxy.Proxy;
import com.prototype.ic2plus.common.registry.ItemRegistry;

import ic2.api.upgrade.IUpgradableBlock;
import ic2.api.upgrade.IUpgradeItem;
import ic2.api.upgrade.UpgradableProperty;
import ic2.core.init.Localization;
import ic2.core.item.ItemMulti;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class UpgradeModuleItem extends ItemMulti<UpgradeModuleType> implements IUpgradeItem {
    /**
     * Adds a new constant to IC2's UpgradableProperty enum at runtime; hosts that list it in their
     * upgradable properties accept range modules.
     */
    public static final UpgradableProperty WIRELESS_TRANSMISSION = EnumHelper.addEnum(UpgradableProperty.class, "WIRELESS_TRANSMISSION", new Class[0], new Object[0]);

    public UpgradeModuleItem() {
        super(null, UpgradeModuleType.class);
        func_77637_a(IC2PlusMod.creativeTab);
    }

    @SideOnly(Side.CLIENT)
    public void registerModels() {
        // Registers one model per variant, for example wireless_transmission_range maps to
        // "ic2plus:upgrade_wireless_transmission_range#normal".
        for (UpgradeModuleType value : this.typeProperty.getAllowedValues()) {
            ModelLoader.setCustomModelResourceLocation(this, value.getId(),
                new ModelResourceLocation(String.format("%s:%s#normal", Reference.MOD_ID, value.getModelName())));
        }
    }

    @Override
    public boolean isSuitableFor(ItemStack module, Set<UpgradableProperty> upgradableProperties) {
        // Bound receiver modules fit only hosts without WIRELESS_TRANSMISSION, and range modules
        // fit only hosts with it. The unbound receiver, and any other type, fits no host.
        switch (getType(module)) {
            case wireless_energy_receiver_bound:
                return !upgradableProperties.contains(WIRELESS_TRANSMISSION);
            case wireless_transmission_range:
                return upgradableProperties.contains(WIRELESS_TRANSMISSION);
            default:
                return false;
        }
    }

    @Override
    public boolean onTick(ItemStack module, IUpgradableBlock host) {
        // The side proxy decides what a tick does, and its result goes back to IC2's upgrade
        // handling.
        return IC2PlusMod.getProxy().onTick(this, module, host);
    }

    @Override
    public int getItemStackLimit(ItemStack module) {
        // Bound modules are limited to one per stack, so each stack carries a single binding in
        // its NBT. Other variants keep the inherited limit.
        UpgradeModuleType type = getType(module);
        if (type == UpgradeModuleType.wireless_energy_receiver_bound)
            return 1;
        return super.getItemStackLimit(module);
    }

    @Override
    public Collection<ItemStack> onProcessEnd(ItemStack module, IUpgradableBlock host, Collection<ItemStack> result) {
        return IC2PlusMod.getProxy().onProcessEnd(module, host, result);
    }

    public boolean isOfType(ItemStack itemStack, UpgradeModuleType upgrade) {
        // Checks the item first, so getType is only asked about stacks of this item.
        if (itemStack.func_77973_b() != this) {
            return false;
        }

        return ItemRegistry.UPGRADE_MODULE_ITEM.getType(itemStack) == upgrade;
    }

    @Override
    public String func_77658_a() {
        // Drops the first four characters of the inherited key and puts "ic2plus." in front, so
        // the key is looked up under this mod's namespace.
        return String.format("%s.%s", Reference.MOD_ID, super.func_77658_a().substring(4));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack module, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        if (isOfType(module, UpgradeModuleType.wireless_energy_receiver_bound)) {
            // The compound is null for a module that was never given NBT; the proxy reads the
            // network id from whatever it gets.
            NBTTagCompound compound = module.func_77978_p();
            tooltip.add(Localization.translate("ic2plus.upgrade_module.wireless_energy_receiver_bound.description", Proxy.getNetworkId(compound)));

            // Coordinates are shown only when all three keys are present. bindModule writes them
            // on the server, right after setting the network id.
            if (compound != null && compound.func_74764_b("x") && compound.func_74764_b("y") && compound.func_74764_b("z")) {
                tooltip.add(String.format("%d %d %d",
                    compound.func_74762_e("x"),
                    compound.func_74762_e("y"),
                    compound.func_74762_e("z")
                ));
            }
        }

        if (isOfType(module, UpgradeModuleType.wireless_transmission_range)) {
            // The description is formatted with RANGE_PER_MODULE, so the tooltip and the charger
            // use the same number.
            tooltip.add(Localization.translate("ic2plus.upgrade_module.wireless_transmission_range.description", WirelessMachineCharger.RANGE_PER_MODULE));
        }

        super.func_77624_a(module, world, tooltip, flag);
    }
}
