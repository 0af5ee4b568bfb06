/*
 * Describes this mod's machine blocks to IC2's tile-entity block system. Each constant pairs an
 * id, a tile-entity class, a dummy instance and its allowed facings. The constructor registers the
 * class with Forge under "ic2plus:<constant name>". Hardness, resistance, wrench harvesting,
 * machine drop and rarity are the same for every entry. The placeholder ic2_invalid_machine has no
 * item and no active state.
 */
package com.prototype.ic2plus.common.machines;

import com.prototype.ic2plus.IC2PlusMod;
import com.prototype.ic2plus.Reference;
import com.prototype.ic2plus.common.machines.wireless.charger.WirelessMachineCharger;
import com.prototype.ic2plus.common.machines.wireless.receiver.WirelessMachineReceiver;

import ic2.core.block.BlockTileEntity;
import ic2.core.block.ITeBlock;
import ic2.core.block.TileEntityBlock;
import ic2.core.item.block.ItemBlockTileEntity;
import ic2.core.ref.TeBlock;
import ic2.core.util.Util;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public enum MachinesDefinition implements ITeBlock, ITeBlock.ITeBlockCreativeRegisterer {
    /**
     * Placeholder with id -1. Because its class is InvalidTE, hasItem and hasActive are false for
     * it, so no creative item is listed.
     */
    ic2_invalid_machine(-1, InvalidTE.class, new InvalidTE(), Util.noFacings),
    wireless_machine_charger(0, WirelessMachineCharger.class, new WirelessMachineCharger(), Util.horizontalFacings),
    wireless_machine_receiver(1, WirelessMachineReceiver.class, new WirelessMachineReceiver(), Util.horizontalFacings),
    ;

    /**
     * One identifier shared by every entry and returned by getIdentifier.
     */
    public final static ResourceLocation IDENTIFIER = new ResourceLocation(Reference.MOD_ID, "machines");

    public final int id;
    public final Class<? extends TileEntityBlock> handlerClass;
    public final Set<EnumFacing> supportedFacings;
    public final TileEntityBlock dummy;

    MachinesDefinition(int id, Class<? extends TileEntityBlock> handlerClass, TileEntityBlock dummy, Set<EnumFacing> supportedFacings) {
        this.id = id;
        this.handlerClass = handlerClass;
        this.supportedFacings = supportedFacings;
        this.dummy = dummy;
        // Runs once per constant while the enum class initialises. For example, the charger is
        // registered as "ic2plus:wireless_machine_charger", so renaming a constant changes its
        // saved tile-entity id.
        GameRegistry.registerTileEntity(handlerClass, new ResourceLocation(Reference.MOD_ID, getName()));
    }

    @Override
    public ResourceLocation getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public boolean hasItem() {
        // Only the placeholder class yields false; hasActive below uses the same test.
        return handlerClass != InvalidTE.class;
    }

    @Nullable
    @Override
    public Class<? extends TileEntityBlock> getTeClass() {
        return handlerClass;
    }

    @Override
    public boolean hasActive() {
        return handlerClass != InvalidTE.class;
    }

    @Override
    public Set<EnumFacing> getSupportedFacings() {
        return supportedFacings;
    }

    @Override
    public float getHardness() {
        return 2.0F;
    }

    @Override
    public float getExplosionResistance() {
        return 10.0F;
    }

    @Override
    public TeBlock.HarvestTool getHarvestTool() {
        return TeBlock.HarvestTool.Wrench;
    }

    @Override
    public TeBlock.DefaultDrop getDefaultDrop() {
        return TeBlock.DefaultDrop.Machine;
    }

    @Override
    public EnumRarity getRarity() {
        return EnumRarity.COMMON;
    }

    @Override
    public boolean allowWrenchRotating() {
        return true;
    }

    @Nullable
    @Override
    public TileEntityBlock getDummyTe() {
        return dummy;
    }

    @Override
    public String getName() {
        return super.name();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void addSubBlocks(NonNullList<ItemStack> items, BlockTileEntity block, ItemBlockTileEntity itemBlockTileEntity, CreativeTabs tab) {
        // Items are added only for this mod's tab or for CreativeTabs.field_78027_g; any other tab
        // gets nothing.
        if(tab != IC2PlusMod.creativeTab) {
            if (tab != CreativeTabs.field_78027_g) {
                return;
            }
        }
        // Walks every entry and skips those without an item, so with the current entries only the
        // charger and the receiver are added.
        for (MachinesDefinition machine : values()) {
            if (machine.hasItem()) {
                items.add(block.getItemStack(machine));
            }
        }
    }

    /**
     * Empty tile entity; it serves only as the handler class and dummy of the placeholder entry.
     */
    private final static class InvalidTE extends TileEntityBlock {

    }
}
