/*
 * Tile entity that stores EU and is the master of a wireless energy network. It holds that
 * network, ticks it on each server update, and exposes range, reach, transmission limit and
 * transmitted counters through WirelessEnergyMaster. A change to its input or output slot calls
 * bindModule, which stamps a receiver module with the network id and the charger position and
 * moves it to output. Loading, unloading, NBT, dirty marking, drop adjustment and placement are
 * forwarded to the side proxy.
 */
package com.prototype.ic2plus.common.machines.wireless.charger;

import com.prototype.ic2plus.IC2PlusMod;
import com.prototype.ic2plus.common.item.UpgradeModuleItem;
import com.prototype.ic2plus.common.item.UpgradeModuleType;
import com.prototype.ic2plus.common.proxy.Proxy;
import com.prototype.ic2plus.common.registry.ItemRegistry;
import com.prototype.ic2plus.common.wireless.WirelessEnergyMaster;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetwork;
import com.prototype.ic2plus.common.wireless.dummy.DummyWirelessEnergyNetwork;

import ic2.api.upgrade.IUpgradableBlock;
import ic2.api.upgrade.UpgradableProperty;
import ic2.core.IC2;
import ic2.core.IHasGui;
import ic2.core.block.comp.Energy;
import ic2.core.block.invslot.InvSlotConsumable;
import ic2.core.block.invslot.InvSlotOutput;
import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.block.machine.tileentity.TileEntityElectricMachine;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WirelessMachineCharger extends TileEntityElectricMachine implements WirelessEnergyMaster, IUpgradableBlock, IHasGui {
    /**
     * Range modules fit here because WIRELESS_TRANSMISSION is listed; bound receiver modules do
     * not, since they require its absence.
     */
    private static final Set<UpgradableProperty> POSSIBLE_UPGRADES = EnumSet.of(
        UpgradableProperty.EnergyStorage,
        UpgradableProperty.Transformer,
        UpgradableProperty.Augmentable,
        UpgradeModuleItem.WIRELESS_TRANSMISSION
    );

    public static final int BASE_RANGE = 8;
    /**
     * Blocks of range that each range module adds; its tooltip shows the same number.
     */
    public static final int RANGE_PER_MODULE = 2;
    /**
     * Tier and storage are passed to the super constructor: 40000 EU at tier 2.
     */
    public static final int BASE_TIER = 2;
    public static final int BASE_STORAGE = 40000;
    public static final int BASE_TRANSMISSION_RATE = 8;

    /**
     * Four upgrade slots, shown as one column by the container.
     */
    public final InvSlotUpgrade upgradeSlot = new InvSlotUpgrade(this, "upgrade", 4);

    public final InvSlotConsumable inputSlot = new InvSlotConsumable(this, "input", 1) {
        @Override
        public boolean accepts(ItemStack stack) {
            // Both unbound and bound receivers are accepted, so either can be stamped with this
            // charger's network.
            return ItemRegistry.UPGRADE_MODULE_ITEM.isOfType(stack, UpgradeModuleType.wireless_energy_receiver_bound)
                || ItemRegistry.UPGRADE_MODULE_ITEM.isOfType(stack, UpgradeModuleType.wireless_energy_receiver);
        }

        @Override
        public void onChanged() {
            // A change to either slot retries binding, so emptying the output pulls the next input
            // module through.
            super.onChanged();
            bindModule();
        }
    };

    public final InvSlotOutput outputSlot = new InvSlotOutput(this, "output", 1) {
        @Override
        public void onChanged() {
            super.onChanged();
            bindModule();
        }
    };

    /**
     * Starts at 64.0 until setTransmissionLimit changes it.
     */
    private double transmissionLimit = 64.0;

    private double transmittedTick;
    private double transmittedLastSecond;

    private int range;

    /**
     * Where IC2's platform reports rendering, this starts as the shared dummy network; otherwise
     * it stays null until setNetwork.
     */
    private WirelessEnergyNetwork network = IC2.platform.isRendering() ? DummyWirelessEnergyNetwork.DUMMY_WIRELESS_ENERGY_NETWORK : null;

    @Override
    public WirelessEnergyNetwork getNetwork() {
        return network;
    }

    @Override
    public void setNetwork(WirelessEnergyNetwork network) {
        this.network = network;
    }

    public WirelessMachineCharger() {
        super(BASE_STORAGE, BASE_TIER);
    }

    public long getNetworkId() {
        // Returns -1, meaning no id, when there is no world, on the client world, or when no
        // network is set.
        if (field_145850_b == null || field_145850_b.field_72995_K) return -1;
        if (network == null) return -1;
        return network.getId();
    }

    public void bindModule() {
        long networkId = getNetworkId();
        // Stops on the server, or without a world, when there is no id. On the client world it
        // goes on with -1, so slot moves are mirrored but no NBT is written.
        if (networkId == -1 && (field_145850_b == null || !field_145850_b.field_72995_K)) return;

        // Binds only into an empty output, so a bound module is never merged onto another.
        if (!outputSlot.isEmpty(0)) {
            return;
        }

        ItemStack stack = inputSlot.get(); // N.B. should return the stack in the inventory, not a copy.

        // An empty or unrelated stack fails accepts and ends the call here.
        if (!inputSlot.accepts(stack)) {
            return;
        }

        ItemStack boundModule = stack;

        // An unbound stack becomes a new bound stack sized min(input count, bound max stack size).
        // The bound limit is 1, so 5 unbound modules give 1 bound and leave 4 in input. An already
        // bound stack is moved as it is.
        if (ItemRegistry.UPGRADE_MODULE_ITEM.isOfType(stack, UpgradeModuleType.wireless_energy_receiver)) {
            boundModule = ItemRegistry.UPGRADE_MODULE_ITEM.getItemStack(UpgradeModuleType.wireless_energy_receiver_bound);
            boundModule.func_190920_e(Math.min(stack.func_190916_E(), boundModule.func_77976_d()));
        }

        // The network id and position are written only on the server. The coordinates are added
        // only if a compound exists after setNetworkId.
        if (!field_145850_b.field_72995_K) {
            Proxy.setNetworkId(boundModule, networkId);

            NBTTagCompound compound = boundModule.func_77978_p();

            if (compound != null) {
                compound.func_74768_a("x", this.func_174877_v().func_177958_n());
                compound.func_74768_a("y", this.func_174877_v().func_177956_o());
                compound.func_74768_a("z", this.func_174877_v().func_177952_p());
            }
        }

        // In the conversion case the input shrinks by the moved count. Otherwise the same stack
        // object moves, so the input slot is emptied to keep it out of two slots.
        if (boundModule != stack) {
            stack.func_190920_e(stack.func_190916_E() - boundModule.func_190916_E());
        } else {
            inputSlot.put(0, ItemStack.field_190927_a);
        }

        // The output is now filled, so later bindModule calls stop at the output check until the
        // module is taken out.
        outputSlot.put(0, boundModule);

        // Goes through the override below, so the proxy is told about the change too.
        func_70296_d();
    }

    @Override
    public Energy getEnergyStorage() {
        return energy;
    }

    @Override
    public boolean canReach(World world, BlockPos pos) {
        // Worlds whose field_73011_w objects differ, compared by identity, are never reachable.
        if (func_145831_w().field_73011_w != world.field_73011_w) {
            return false;
        }

        // Compares squared distance with squared range. Range 8 reaches a block 8 away (64 <= 64)
        // but not one 9 away (81). Range 0 reaches only this position.
        return pos.func_177951_i(this.func_174877_v()) <= this.range * this.range;
    }

    @Override
    public double getTransmissionLimit() {
        return transmissionLimit;
    }

    @Override
    public void setTransmissionLimit(double transmissionLimit) {
        this.transmissionLimit = transmissionLimit;
    }

    public double getEnergy() {
        return energy.getEnergy();
    }

    public double getCapacity() {
        return energy.getCapacity();
    }

    public boolean useEnergy(double amount) {
        return energy.useEnergy(amount);
    }


    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return POSSIBLE_UPGRADES;
    }

    @Override
    public ContainerWirelessCharger getGuiContainer(EntityPlayer player) {
        return new ContainerWirelessCharger(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiScreen getGui(EntityPlayer player, boolean isAdmin) {
        return new GuiWirelessCharger(getGuiContainer(player));
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {

    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        IC2PlusMod.getProxy().onLoaded(this);
    }

    @Override
    protected void onUnloaded() {
        super.onUnloaded();
        IC2PlusMod.getProxy().onUnloaded(this);
    }

    @Override
    public void func_70296_d() {
        // Dirty marking is also reported to the proxy, alongside the vanilla handling.
        super.func_70296_d();
        IC2PlusMod.getProxy().markDirty(this);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        IC2PlusMod.getProxy().readFromNBT(this, compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // The proxy writes into the same compound after super, and the proxy's return value is
        // what gets saved.
        super.func_189515_b(compound);
        return IC2PlusMod.getProxy().writeToNBT(this, compound);
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // The held network advances once per server update of this charger.
        network.tick();
    }

    @Override
    protected ItemStack adjustDrop(ItemStack drop, boolean wrench) {
        drop = super.adjustDrop(drop, wrench);
        // The proxy gets the already adjusted drop stack, and that same stack is returned.
        IC2PlusMod.getProxy().adjustDrop(this, drop);
        return drop;
    }

    @Override
    public void onPlaced(ItemStack stack, EntityLivingBase placer, EnumFacing facing) {
        super.onPlaced(stack, placer, facing);
        // Server only: the placed item's NBT, which may be null, goes to the proxy's
        // changeNetwork.
        if (!func_145831_w().field_72995_K) {
            IC2PlusMod.getProxy().changeNetwork(this, stack.func_77978_p());
        }
    }

    @Override
    public double getTransmittedTick() {
        return this.transmittedTick;
    }

    @Override
    public void setTransmittedTick(double transmittedTick) {
        this.transmittedTick = transmittedTick;
        // The machine shows as active exactly when something was sent this tick.
        setActive(transmittedTick > 0d);
    }

    @Override
    public double getTransmittedLastSecond() {
        return transmittedLastSecond;
    }

    @Override
    public void setTransmittedLastSecond(double transmittedLastSecond) {
        this.transmittedLastSecond = transmittedLastSecond;
    }

    @Override
    public int getRange() {
        return this.range;
    }

    @Override
    public void setRange(int range) {
        this.range = range;
    }
}
