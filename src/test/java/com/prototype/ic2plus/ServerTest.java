/*
 * Checks the mod loaded for a dedicated server against one server-side world: the proxy and
 * handler it gets, how the module item and machine block are registered, which module fits which
 * machine, and the whole life of a network. Chargers are placed with some energy, receiver modules
 * are bound in them, and a fresh IC2 machine holding the module shows in one tick how much the
 * network hands out, which the tests compare against range, transmission limit, storage and free
 * space.
 */
package com.prototype.ic2plus;

import static com.prototype.ic2plus.example.Example.machineStack;
import static com.prototype.ic2plus.example.Example.place;
import static com.prototype.ic2plus.example.Example.takeOutput;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.prototype.ic2plus.common.item.UpgradeModuleItem;
import com.prototype.ic2plus.common.item.UpgradeModuleType;
import com.prototype.ic2plus.common.machines.MachinesDefinition;
import com.prototype.ic2plus.common.machines.wireless.charger.WirelessMachineCharger;
import com.prototype.ic2plus.common.machines.wireless.receiver.WirelessMachineReceiver;
import com.prototype.ic2plus.common.proxy.Proxy;
import com.prototype.ic2plus.common.registry.ItemRegistry;
import com.prototype.ic2plus.common.wireless.WirelessEnergyNetwork;
import com.prototype.ic2plus.common.wireless.server.ServerWirelessEnergyNetworkHandler;
import com.prototype.ic2plus.example.Example;
import com.prototype.ic2plus.side.server.proxy.ServerProxy;

import ic2.api.upgrade.IEnergyStorageUpgrade;
import ic2.api.upgrade.ITransformerUpgrade;
import ic2.api.upgrade.IUpgradableBlock;
import ic2.api.upgrade.UpgradableProperty;
import ic2.api.upgrade.UpgradeRegistry;
import ic2.core.block.BlockTileEntity;
import ic2.core.block.ITeBlock;
import ic2.core.block.TeBlockRegistry;
import ic2.core.block.comp.Energy;
import ic2.core.init.BlocksItems;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerTest {
  private static final UpgradeModuleItem ITEM = ItemRegistry.UPGRADE_MODULE_ITEM;
  private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
  /**
   * Eight blocks from ORIGIN, the bare charger's range; one block further draws nothing, so the
   * reach includes the edge.
   */
  private static final BlockPos NEAR = new BlockPos(0, 64, 8);

  private final World world = new World(new WorldProvider(), false);

  @BeforeEach
  void load() throws Exception {
    // Also called inside savedChargerRejoinsItsNetworkAfterARestart to load the mod again while
    // this world remains.
    Example.load(Side.SERVER);
  }

  @Test
  void dedicatedServerGetsServerProxyThroughPreInit() {
    assertEquals(ServerProxy.class, IC2PlusMod.getProxy().getClass());
    assertTrue(IC2PlusMod.getProxy().getWirelessEnergyNetworkHandler() instanceof ServerWirelessEnergyNetworkHandler);
  }

  @Test
  void upgradeModuleIsRegisteredWithIC2() {
    assertSame(ITEM, BlocksItems.items.get(new ResourceLocation("ic2plus", "upgrade_module")));
    assertEquals(Arrays.asList(0, 1, 2), Arrays.stream(UpgradeModuleType.values()).map(type -> ITEM.getItemStack(type).func_77952_i()).collect(Collectors.toList()));
    assertEquals("ic2plus.upgrade_module", ITEM.func_77658_a());
    // Only range and bound modules are registered as upgrades; the unbound module is not.
    assertEquals(EnumSet.of(UpgradeModuleType.wireless_transmission_range, UpgradeModuleType.wireless_energy_receiver_bound),
        UpgradeRegistry.upgrades.stream().map(ITEM::getType).collect(Collectors.toSet()));
  }

  @Test
  void machinesAreRegisteredAndListedInTheirTabs() {
    final BlockTileEntity block = TeBlockRegistry.blocks.get(new ResourceLocation("ic2plus", "machines"));
    // Among entries with an item, id 0 is the charger and 1 the receiver.
    assertEquals(ImmutableMap.of(0, WirelessMachineCharger.class, 1, WirelessMachineReceiver.class),
        block.teBlocks.stream().filter(ITeBlock::hasItem).collect(Collectors.toMap(ITeBlock::getId, ITeBlock::getTeClass)));
    for (final MachinesDefinition machine : MachinesDefinition.values()) {
      assertSame(machine.getTeClass(), GameRegistry.tileEntities.get(new ResourceLocation("ic2plus", machine.getName())));
    }

    // Both machines appear in the mod's tab and in the other given tab, but not in an unrelated
    // one.
    assertEquals(Arrays.asList(0, 1), listed(block, IC2PlusMod.creativeTab));
    assertEquals(Arrays.asList(0, 1), listed(block, CreativeTabs.field_78027_g));
    assertEquals(Arrays.asList(), listed(block, new CreativeTabs("other") {
      @Override
      public ItemStack func_78016_d() {
        return ItemStack.field_190927_a;
      }
    }));
    // The mod's tab shows a bound module as its icon.
    assertTrue(ITEM.isOfType(IC2PlusMod.creativeTab.func_78016_d(), UpgradeModuleType.wireless_energy_receiver_bound));
  }

  private static List<Integer> listed(final BlockTileEntity block, final CreativeTabs tab) {
    final NonNullList<ItemStack> items = new NonNullList<>();
    // The block fills the list for the tab, and the stacks' damage values give the machine ids.
    block.func_149666_a(tab, items);
    return items.stream().map(ItemStack::func_77952_i).collect(Collectors.toList());
  }

  @Test
  void modulesFitTheirHostsAndStack() {
    final Set<UpgradableProperty> charger = new WirelessMachineCharger().getUpgradableProperties();
    final Set<UpgradableProperty> receiver = new WirelessMachineReceiver().getUpgradableProperties();
    final ItemStack bound = ITEM.getItemStack(UpgradeModuleType.wireless_energy_receiver_bound);
    final ItemStack range = ITEM.getItemStack(UpgradeModuleType.wireless_transmission_range);
    final ItemStack unbound = ITEM.getItemStack(UpgradeModuleType.wireless_energy_receiver);

    // Bound modules fit only the receiver and range modules only the charger, matching the
    // receiver's empty upgrade set; unbound modules fit neither.
    assertTrue(ITEM.isSuitableFor(bound, receiver));
    assertFalse(ITEM.isSuitableFor(bound, charger));
    assertTrue(ITEM.isSuitableFor(range, charger));
    assertFalse(ITEM.isSuitableFor(range, receiver));
    assertFalse(ITEM.isSuitableFor(unbound, charger) || ITEM.isSuitableFor(unbound, receiver));
    assertEquals(Arrays.asList(1, 64, 64), Arrays.asList(bound.func_77976_d(), range.func_77976_d(), unbound.func_77976_d()));
  }

  private WirelessMachineCharger charger(final BlockPos pos, final double energy) {
    final WirelessMachineCharger charger = place(new WirelessMachineCharger(), this.world, pos, machineStack(MachinesDefinition.wireless_machine_charger));
    charger.getEnergyStorage().addEnergy(energy);
    return charger;
  }

  private static ItemStack module(final UpgradeModuleType type, final int count) {
    final ItemStack stack = ITEM.getItemStack(type);
    stack.func_190920_e(count);
    return stack;
  }

  private static ItemStack bind(final WirelessMachineCharger charger) {
    // One unbound module is put in, and takeOutput returns it bound to this charger's network and
    // position.
    charger.inputSlot.put(0, module(UpgradeModuleType.wireless_energy_receiver, 1));
    return takeOutput(charger);
  }

  /**
   * Answers what a new IC2 machine at the position takes through the module in one tick.
   */
  private static double draws(final World world, final BlockPos pos, final ItemStack module) {
    // The machine starts empty, so its energy after one update is exactly what the module
    // delivered.
    final Example.Machine machine = place(new Example.Machine(), world, pos, ItemStack.field_190927_a);
    machine.upgradeSlot.put(0, module);
    machine.func_73660_a();
    return machine.getEnergy();
  }

  @Test
  void placedChargerLeadsANewNetworkOrTheOneItsItemCarries() {
    final WirelessMachineCharger charger = this.charger(ORIGIN, 100);
    final WirelessEnergyNetwork network = charger.getNetwork();
    // The charger's network is the one the handler holds under its id, and a second charger gets
    // another id.
    assertSame(network, IC2PlusMod.getProxy().getWirelessEnergyNetworkHandler().getNetwork(charger.getNetworkId()));
    assertNotEquals(charger.getNetworkId(), this.charger(NEAR, 0).getNetworkId());

    final ItemStack drop = charger.getSelfDrop(machineStack(MachinesDefinition.wireless_machine_charger), true);
    // The drop carries the id; after the unload the network has no master, so a request fails.
    charger.onChunkUnload();
    assertEquals(charger.getNetworkId(), Proxy.getNetworkId(drop.func_77978_p()));
    assertFalse(network.requestEnergy(this.world, ORIGIN, new Energy(100, 1)));

    final BlockPos moved = new BlockPos(100, 64, 0);
    // Placed from the drop 100 blocks away, the charger rejoins the same network as master; a
    // request for an empty Energy of 100 takes min(100 stored, 128 limit, 100 free) = 100, leaving
    // the charger at 0.
    final WirelessMachineCharger placed = place(new WirelessMachineCharger(), this.world, moved, drop);
    placed.getEnergyStorage().addEnergy(100);
    assertSame(network, placed.getNetwork());
    assertTrue(network.requestEnergy(this.world, moved, new Energy(100, 1)));
    assertEquals(0, placed.getEnergy());
  }

  @Test
  void chargerBindsReceiverModulesOneAtATime() {
    final WirelessMachineCharger charger = this.charger(new BlockPos(1, 2, 3), 0);
    // Two unbound modules go in; after the first bound one is taken, the input is empty and one
    // more bound module waits in the output.
    charger.inputSlot.put(0, module(UpgradeModuleType.wireless_energy_receiver, 2));

    final ItemStack first = takeOutput(charger);
    assertTrue(ITEM.isOfType(first, UpgradeModuleType.wireless_energy_receiver_bound));
    assertEquals(1, first.func_190916_E());
    final NBTTagCompound tag = first.func_77978_p();
    assertEquals(charger.getNetworkId(), Proxy.getNetworkId(tag));
    assertEquals("1 2 3", tag.func_74762_e("x") + " " + tag.func_74762_e("y") + " " + tag.func_74762_e("z"));
    assertEquals(0, charger.inputSlot.get().func_190916_E());
    assertEquals(1, charger.outputSlot.get(0).func_190916_E());

    final WirelessMachineCharger other = this.charger(NEAR, 0);
    // An already-bound module put in another charger moves as the same stack to its output, and
    // its tag now names that charger's network.
    other.inputSlot.put(0, first);
    assertSame(first, other.outputSlot.get(0));
    assertTrue(other.inputSlot.isEmpty(0));
    assertEquals(other.getNetworkId(), Proxy.getNetworkId(tag));
  }

  @Test
  void ratesFollowTheUpgrades() {
    final WirelessMachineCharger charger = this.charger(ORIGIN, 0);
    assertEquals(8, charger.getRange());
    assertEquals(128, charger.getTransmissionLimit());

    charger.upgradeSlot.put(0, module(UpgradeModuleType.wireless_transmission_range, 3));
    // Slot 3 holds two upgrades, each adding 10000 storage and one tier: capacity 40000 + 20000,
    // tier 2 + 2 = 4, limit 128 × 4 × 4 = 2048; the three range modules give 8 + 3 × 2 = 14.
    charger.upgradeSlot.put(3, new ItemStack(new IC2Upgrade(), 2, 0));
    // The rates are read after this call, so the upgrades reach them through it.
    charger.func_70296_d();
    assertEquals(14, charger.getRange());
    assertEquals(60000, charger.getCapacity());
    assertEquals(4, charger.getEnergyStorage().getSinkTier());
    assertEquals(2048, charger.getTransmissionLimit());
  }

  /**
   * Implements both IC2 upgrade interfaces, so one stack counts toward storage and tier at once.
   */
  private static final class IC2Upgrade extends Item implements IEnergyStorageUpgrade, ITransformerUpgrade {
    @Override
    public int getExtraEnergyStorage(final ItemStack stack, final IUpgradableBlock parent) {
      return 10000;
    }

    @Override
    public int getExtraTier(final ItemStack stack, final IUpgradableBlock parent) {
      return 1;
    }
  }

  @Test
  void boundModuleFeedsItsMachineFromTheCharger() {
    final WirelessMachineCharger charger = this.charger(ORIGIN, 1000);
    final ItemStack module = bind(charger);

    // One tick moves the 128 EU limit of the base tier, so 1000 − 128 = 872 remain.
    assertEquals(128, draws(this.world, NEAR, module));
    assertEquals(872, charger.getEnergy());
    final Collection<ItemStack> outputs = Collections.singletonList(module);
    // onProcessEnd returns the very collection it was given.
    assertSame(outputs, ITEM.onProcessEnd(module, null, outputs));
  }

  @Test
  void boundModuleDrawsNothingWhereTheChargerCannotGive() {
    final WirelessMachineCharger charger = this.charger(ORIGIN, 1000);
    final ItemStack module = bind(charger);
    final ItemStack stranger = module(UpgradeModuleType.wireless_energy_receiver_bound, 1);
    Proxy.setNetworkId(stranger, 99);

    // One block past the range, another world, an id no network holds, and a network whose charger
    // holds no energy each draw 0, and the first charger keeps its 1000.
    assertEquals(0, draws(this.world, new BlockPos(0, 64, 9), module));
    assertEquals(0, draws(new World(new WorldProvider(), false), NEAR, module));
    assertEquals(0, draws(this.world, NEAR, stranger));
    assertEquals(0, draws(this.world, NEAR, bind(this.charger(new BlockPos(0, 64, 2), 0))));
    assertEquals(1000, charger.getEnergy());

    // The first request fills the 100 free EU and the second finds no free space; of the 128 limit
    // 28 remain for the module, then nothing until the charger ticks.
    final Energy full = new Energy(100, 1);
    assertTrue(charger.getNetwork().requestEnergy(this.world, NEAR, full));
    assertFalse(charger.getNetwork().requestEnergy(this.world, NEAR, full));
    assertEquals(28, draws(this.world, NEAR, module));
    assertEquals(0, draws(this.world, NEAR, module));
  }

  @Test
  void chargerShowsWhatItSent() {
    final WirelessMachineCharger charger = this.charger(ORIGIN, 1000);
    draws(this.world, NEAR, bind(charger));
    // The charger's tick reports the 128 sent and clears the count for the next tick.
    charger.func_73660_a();
    assertEquals(128, charger.getTransmittedTick());
    assertTrue(charger.getActive());

    // The 19 idle ticks fill the other slots of the 20-tick window with 0, so the last second
    // still holds 128; the next tick overwrites that slot and the sum drops to 0.
    for (int tick = 0; tick < 19; tick++) {
      charger.func_73660_a();
    }
    assertEquals(0, charger.getTransmittedTick());
    assertFalse(charger.getActive());
    assertEquals(128, charger.getTransmittedLastSecond());
    charger.func_73660_a();
    assertEquals(0, charger.getTransmittedLastSecond());
  }

  @Test
  void savedChargerRejoinsItsNetworkAfterARestart() throws Exception {
    final WirelessMachineCharger charger = this.charger(ORIGIN, 0);
    final ItemStack module = bind(charger);
    final NBTTagCompound saved = charger.func_189515_b(new NBTTagCompound());

    Example.load(Side.SERVER);
    final WirelessMachineCharger loaded = new WirelessMachineCharger();
    loaded.func_145834_a(this.world);
    loaded.func_174878_a(ORIGIN);
    // The new charger reads the saved data before onLoad, so it rejoins the saved id instead of
    // getting a fresh network.
    loaded.func_145839_a(saved);
    loaded.onLoad();
    loaded.getEnergyStorage().addEnergy(100);

    assertEquals(charger.getNetworkId(), loaded.getNetworkId());
    // The module bound before the reload still works, drawing all 100 stored EU, below the 128
    // limit.
    assertEquals(100, draws(this.world, NEAR, module));
    // The id counter lives in the world's saved data, so later chargers still get larger ids.
    assertTrue(this.charger(NEAR, 0).getNetworkId() > charger.getNetworkId());
  }

  @Test
  void receiverFillsFromItsModulesAndFeedsTheEnergyNet() {
    final WirelessMachineCharger charger = this.charger(ORIGIN, 1000);
    final WirelessMachineReceiver receiver = place(new WirelessMachineReceiver(), this.world, NEAR, machineStack(MachinesDefinition.wireless_machine_receiver));
    receiver.upgradeSlot.put(2, bind(charger));

    // The first tick draws 128, the charger's tick resets its per-tick count, and the second draws
    // another 128, giving 256; without the charger's tick the second would get 0.
    receiver.func_73660_a();
    charger.func_73660_a();
    receiver.func_73660_a();
    assertEquals(256, receiver.getEnergy());
    assertEquals(128, receiver.getOutput());
    // The energy net takes up to the tier 2 output of 128 per draw, so the 256 EU is gone after
    // two draws.
    assertEquals(128, Example.drawFromNet(receiver));
    assertEquals(128, Example.drawFromNet(receiver));
    assertEquals(0, Example.drawFromNet(receiver));
  }
}
