/*
 * Runs the mod's wireless charger and receiver outside a game and prints what they move. main
 * picks the side from its first argument, and load records it in the static field, fills the mod's
 * proxy, calls pre-init and posts registry events to ItemRegistry. play relies on what load
 * registered: machineStack only finds its block if that registration added it. play runs on a
 * thread named as the integrated server's, fills the charger's buffer and turns two upgrade
 * modules into outputs for a machine and the receiver. It then ticks all three for 20 rounds while
 * draining what the receiver offers. On a client, main then draws the charger's and receiver's
 * GUIs on its own thread.
 */
package com.prototype.ic2plus.example;

import com.prototype.ic2plus.IC2PlusMod;
import com.prototype.ic2plus.common.item.UpgradeModuleType;
import com.prototype.ic2plus.common.machines.MachinesDefinition;
import com.prototype.ic2plus.common.machines.wireless.charger.WirelessMachineCharger;
import com.prototype.ic2plus.common.machines.wireless.receiver.WirelessMachineReceiver;
import com.prototype.ic2plus.common.registry.ItemRegistry;

import ic2.api.event.TeBlockFinalCallEvent;
import ic2.api.upgrade.IUpgradableBlock;
import ic2.api.upgrade.UpgradableProperty;
import ic2.core.GuiIC2;
import ic2.core.IHasGui;
import ic2.core.block.TeBlockRegistry;
import ic2.core.block.TileEntityBlock;
import ic2.core.block.comp.Energy;
import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.block.machine.tileentity.TileEntityElectricMachine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Does the host's part: loads the mod as Forge does, places a charger, a receiver and an IC2
 * machine as IC2 does, ticks them and prints what moved; on a client it also draws the GUIs.
 */
public final class Example {
  private static Side side;

  /**
   * Only a first argument of exactly "client" selects the client side; no argument or any other
   * gives the server.
   */
  public static void main(final String[] args) throws Exception {
    load(args.length > 0 && args[0].equals("client") ? Side.CLIENT : Side.SERVER);
    // The blocks are built and ticked on the server-named thread while the GUIs below are drawn on
    // the main thread, so code that tells the two apart by thread name sees each side as a client
    // would.
    final List<TileEntityBlock> machines = onServerThread(() -> play(new World(new WorldProvider(), false)));

    if (side.isClient()) {
      for (final TileEntityBlock machine : machines) {
        // The printed list is every string the GUI's font renderer was asked to draw.
        System.out.println(machine.getClass().getSimpleName() + " GUI: " + draw((IHasGui) machine).field_146289_q.drawn);
      }
    }
  }

  /**
   * Fills the proxy that @SidedProxy names for the side, calls pre-init and posts the events.
   */
  public static void load(final Side side) throws ReflectiveOperationException {
    Example.side = side;
    FMLCommonHandler.instance().setSide(side);

    final Field proxy = IC2PlusMod.class.getDeclaredField("proxy");
    final SidedProxy names = proxy.getAnnotation(SidedProxy.class);
    proxy.setAccessible(true);
    // The field is static, hence set(null, ...); the class is built through its no-argument
    // constructor before pre-init, as Forge fills @SidedProxy fields before calling handlers.
    proxy.set(null, Class.forName(side.isClient() ? names.clientSide() : names.serverSide()).newInstance());

    final IC2PlusMod mod = new IC2PlusMod();
    for (final Method method : IC2PlusMod.class.getMethods()) {
      // getMethods sees only public methods; reading the first parameter assumes every
      // @Mod.EventHandler takes one, and only pre-init handlers run.
      if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
        method.invoke(mod, new FMLPreInitializationEvent());
      }
    }

    // Only ItemRegistry's subscribers receive these, in this order; the model event is posted only
    // on the client.
    post(new RegistryEvent.Register<Item>());
    post(new TeBlockFinalCallEvent());
    if (side.isClient()) {
      post(new ModelRegistryEvent());
    }
  }

  private static void post(final Object event) throws ReflectiveOperationException {
    for (final Method method : ItemRegistry.class.getMethods()) {
      final SideOnly sideOnly = method.getAnnotation(SideOnly.class);

      // Generics are erased, so a handler for any RegistryEvent.Register would get this item
      // event; the null target means each matching handler must be static.
      if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event) && (sideOnly == null || sideOnly.value() == side)) {
        method.invoke(null, event);
      }
    }
  }

  /**
   * Runs the task on a thread named as the integrated server's.
   */
  public static <T> T onServerThread(final Callable<T> task) throws Exception {
    // get blocks until the task ends and rethrows its failure wrapped in an ExecutionException.
    final ExecutorService server = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "Server thread"));
    try {
      return server.submit(task).get();
    } finally {
      // The worker thread is not a daemon, so without shutdown it would keep the JVM running after
      // main returns.
      server.shutdown();
    }
  }

  /**
   * Places a tile entity as IC2 does: world, position, onLoaded, then onPlaced with the stack.
   */
  public static <T extends TileEntityBlock> T place(final T tileEntity, final World world, final BlockPos pos, final ItemStack stack) {
    tileEntity.func_145834_a(world);
    tileEntity.func_174878_a(pos);
    tileEntity.onLoad();
    // onPlaced gets no placer, so it must cope with null; Machine is placed from an empty stack.
    tileEntity.onPlaced(stack, null, EnumFacing.NORTH);
    return tileEntity;
  }

  public static ItemStack machineStack(final MachinesDefinition machine) {
    // A block missing under MachinesDefinition.IDENTIFIER gives null and a NullPointerException
    // here; the stack's metadata is the machine's id.
    return TeBlockRegistry.blocks.get(MachinesDefinition.IDENTIFIER).getItemStack(machine);
  }

  public static ItemStack takeOutput(final WirelessMachineCharger charger) {
    final ItemStack module = charger.outputSlot.get(0);
    // Emptying the slot lets the next call take whatever the charger puts there afterwards; put
    // also fires the slot's onChanged.
    charger.outputSlot.put(0, ItemStack.field_190927_a);
    return module;
  }

  /**
   * Draws what the tile entity offers, as IC2's energy net does each tick.
   */
  public static double drawFromNet(final TileEntityBlock source) {
    final Energy energy = source.getComponent(Energy.class);
    final double offered = energy.getOfferedEnergy();
    // The returned amount lets play total the receiver's output over the run.
    energy.drawEnergy(offered);
    return offered;
  }

  public static GuiIC2<?> draw(final IHasGui tileEntity) {
    // No player and no admin rights are passed, and a result that is not a GuiIC2 makes the cast
    // throw; drawing at mouse 0,0 fills the font list main prints.
    final GuiIC2<?> gui = (GuiIC2<?>) tileEntity.getGui(null, false);
    gui.func_73863_a(0, 0, 0);
    return gui;
  }

  private static List<TileEntityBlock> play(final World world) {
    // The receiver sits 4 blocks east of the charger and the machine 6 blocks south, all at height
    // 64.
    final WirelessMachineCharger charger = place(new WirelessMachineCharger(), world, new BlockPos(0, 64, 0), machineStack(MachinesDefinition.wireless_machine_charger));
    final WirelessMachineReceiver receiver = place(new WirelessMachineReceiver(), world, new BlockPos(4, 64, 0), machineStack(MachinesDefinition.wireless_machine_receiver));
    final Machine machine = place(new Machine(), world, new BlockPos(0, 64, 6), ItemStack.field_190927_a);
    // What IC2's energy net would give the charger.
    charger.getEnergyStorage().addEnergy(WirelessMachineCharger.BASE_STORAGE);

    final ItemStack modules = ItemRegistry.UPGRADE_MODULE_ITEM.getItemStack(UpgradeModuleType.wireless_energy_receiver);
    // func_190920_e sets the count to 2, one module for each of the two upgradable blocks below.
    modules.func_190920_e(2);
    charger.inputSlot.put(0, modules);
    machine.upgradeSlot.put(0, takeOutput(charger));
    receiver.upgradeSlot.put(0, takeOutput(charger));

    double drawn = 0;
    // Twenty ticks make one game second at Minecraft's rate.
    for (int tick = 0; tick < 20; tick++) {
      machine.func_73660_a();
      receiver.func_73660_a();
      charger.func_73660_a();
      // The receiver is drained only after all three have ticked in each round.
      drawn += drawFromNet(receiver);
    }

    System.out.printf("charger: network %d, %.0f EU left, sent %.0f EU/t, %.0f EU in the last second%n",
        charger.getNetworkId(), charger.getEnergy(), charger.getTransmittedTick(), charger.getTransmittedLastSecond());
    System.out.printf("machine: %.0f EU; receiver: %.0f EU, gave %.0f EU to the energy net%n", machine.getEnergy(), receiver.getEnergy(), drawn);
    // Machine is left out because it has no GUI and main casts each entry to IHasGui.
    return Arrays.asList(charger, receiver);
  }

  /**
   * Stands in for an upgradable IC2 machine: an energy buffer and upgrade slots that it ticks.
   */
  public static final class Machine extends TileEntityElectricMachine implements IUpgradableBlock {
    public final InvSlotUpgrade upgradeSlot = new InvSlotUpgrade(this, "upgrade", 4);

    public Machine() {
      // 1000 EU of storage and sink tier 1, held in the parent's energy component.
      super(1000, 1);
    }

    @Override
    protected void updateEntityServer() {
      // Ticks only its upgrades, so any change in its energy comes from them; tickNoMark's result
      // is ignored.
      this.upgradeSlot.tickNoMark();
    }

    public double getEnergy() {
      return this.energy.getEnergy();
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
      return EnumSet.of(UpgradableProperty.EnergyStorage);
    }
  }
}
