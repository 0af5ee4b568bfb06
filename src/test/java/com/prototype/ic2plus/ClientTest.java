/*
 * Checks the mod loaded for the client side: that it gets the client proxy with the shared dummy
 * handler, that every module type's model leads through blockstate and model files to a shipped
 * texture, and that tooltips and GUIs show the expected text and slots. It also checks that a
 * charger on the integrated server thread joins a real network while one in a rendering world
 * keeps the dummy.
 */
package com.prototype.ic2plus;

import static com.prototype.ic2plus.example.Example.machineStack;
import static com.prototype.ic2plus.example.Example.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.io.Resources;
import com.prototype.ic2plus.common.item.UpgradeModuleType;
import com.prototype.ic2plus.common.machines.MachinesDefinition;
import com.prototype.ic2plus.common.machines.wireless.charger.WirelessMachineCharger;
import com.prototype.ic2plus.common.machines.wireless.receiver.WirelessMachineReceiver;
import com.prototype.ic2plus.common.proxy.Proxy;
import com.prototype.ic2plus.common.registry.ItemRegistry;
import com.prototype.ic2plus.common.wireless.dummy.DummyWirelessEnergyNetwork;
import com.prototype.ic2plus.common.wireless.dummy.DummyWirelessEnergyNetworkHandler;
import com.prototype.ic2plus.common.wireless.server.ServerWirelessEnergyNetwork;
import com.prototype.ic2plus.example.Example;
import com.prototype.ic2plus.side.client.proxy.ClientProxy;

import ic2.core.GuiIC2;
import ic2.core.IHasGui;
import ic2.core.block.TileEntityBlock;
import ic2.core.block.invslot.InvSlot;
import ic2.core.slot.SlotInvSlot;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
  private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
  /**
   * Shared by the worlds built here; passing true builds a rendering-side world and false a
   * server-side one, as the last test contrasts.
   */
  private final WorldProvider provider = new WorldProvider();

  @BeforeEach
  void load() throws Exception {
    // Loads the mod for the client side before each test.
    Example.load(Side.CLIENT);
  }

  @Test
  void clientGetsClientProxyWithTheDummyHandler() {
    assertEquals(ClientProxy.class, IC2PlusMod.getProxy().getClass());
    assertSame(DummyWirelessEnergyNetworkHandler.DUMMY_WIRELESS_ENERGY_NETWORK_HANDLER, IC2PlusMod.getProxy().getWirelessEnergyNetworkHandler());
  }

  private static String resource(final String path) throws IOException {
    // Resources.getResource throws when the file is absent, which fails the calling test.
    return Resources.toString(Resources.getResource(path), StandardCharsets.UTF_8);
  }

  private static Matcher find(final String regex, final String json) {
    final Matcher matcher = Pattern.compile(regex).matcher(json);
    // The result of find is ignored; if nothing matched, the later group call throws
    // IllegalStateException and so fails the test.
    matcher.find();
    return matcher;
  }

  @Test
  void eachModuleTypeHasAModelThatResolvesToShippedFiles() throws IOException {
    final Map<Integer, ModelResourceLocation> models = ModelLoader.models.get(ItemRegistry.UPGRADE_MODULE_ITEM);
    for (final UpgradeModuleType type : UpgradeModuleType.values()) {
      final ModelResourceLocation model = models.get(type.getId());
      assertEquals("ic2plus:upgrade_" + type.getName() + "#normal", model.toString());

      final String blockstate = resource("assets/ic2plus/blockstates/" + model.func_110623_a() + ".json");
      final Matcher variant = find("\"" + model.func_177518_c() + "\"\\s*:\\s*\\{\\s*\"model\"\\s*:\\s*\"(\\w+):(\\w+)\"", blockstate);
      final Matcher texture = find("\"layer0\"\\s*:\\s*\"(\\w+):([\\w/]+)\"", resource("assets/" + variant.group(1) + "/models/block/" + variant.group(2) + ".json"));
      // Called only to assert that the texture file exists.
      Resources.getResource("assets/" + texture.group(1) + "/textures/" + texture.group(2) + ".png");
    }
  }

  private static List<String> tooltip(final ItemStack module) {
    final List<String> tooltip = new ArrayList<>();
    // Only the stack matters here; the other arguments are passed as null.
    ItemRegistry.UPGRADE_MODULE_ITEM.func_77624_a(module, null, tooltip, null);
    return tooltip;
  }

  @Test
  void tooltipsShowNetworkPositionAndRange() {
    final ItemStack bound = ItemRegistry.UPGRADE_MODULE_ITEM.getItemStack(UpgradeModuleType.wireless_energy_receiver_bound);
    // A bound module that has never been given an id shows -1; once an id and x, y, z are set it
    // adds a position line.
    assertEquals(Arrays.asList("Network: -1"), tooltip(bound));
    Proxy.setNetworkId(bound, 7);
    final NBTTagCompound tag = bound.func_77978_p();
    tag.func_74768_a("x", 1);
    tag.func_74768_a("y", 2);
    tag.func_74768_a("z", 3);
    assertEquals(Arrays.asList("Network: 7", "1 2 3"), tooltip(bound));
    assertEquals(Arrays.asList("Range: +2 blocks"), tooltip(ItemRegistry.UPGRADE_MODULE_ITEM.getItemStack(UpgradeModuleType.wireless_transmission_range)));
  }

  private <T extends TileEntityBlock & IHasGui> void assertGui(final T machine, final List<InvSlot> slots, final List<String> lines) throws IOException {
    // Maps each container slot to the InvSlot behind it, in order; a four-slot upgrade InvSlot
    // therefore appears four times in the expected list.
    assertEquals(slots, machine.getGuiContainer(null).field_75151_b.stream().map(slot -> ((SlotInvSlot) slot).invSlot).collect(Collectors.toList()));
    final GuiIC2<?> gui = Example.draw(machine);
    // Compares the text lines drawn, in order, with the expected lines.
    assertEquals(lines, gui.field_146289_q.drawn);
    final ResourceLocation texture = gui.boundTexture;
    // Fails if the GUI's bound texture isn't shipped.
    Resources.getResource("assets/" + texture.func_110624_b() + "/" + texture.func_110623_a());
  }

  @Test
  void chargerGuiShowsItsSlotsAndNetworkedFields() throws Exception {
    final WirelessMachineCharger charger = place(new WirelessMachineCharger(), new World(this.provider, true), ORIGIN, machineStack(MachinesDefinition.wireless_machine_charger));
    for (final String name : charger.getGuiContainer(null).getNetworkedFields()) {
      // getDeclaredField throws NoSuchFieldException for a name not declared in the charger class
      // itself, which fails the test.
      WirelessMachineCharger.class.getDeclaredField(name);
    }
    // The 1234.9 EU is shown as 1234; the capacity 40000, output 128 EU/t and range 8 are the bare
    // charger's values.
    charger.getEnergyStorage().addEnergy(1234.9);
    charger.setTransmittedTick(5);
    charger.setTransmittedLastSecond(60);

    assertGui(charger, Arrays.asList(charger.inputSlot, charger.outputSlot, charger.dischargeSlot, charger.upgradeSlot, charger.upgradeSlot, charger.upgradeSlot, charger.upgradeSlot),
        Arrays.asList("Level:", "  1234", "/40000.0", "Output: 128.0 EU/t", "Sent: 5.0 EU/t", "Last second: 60.0 EU", "Range: 8 blocks"));
  }

  @Test
  void receiverGuiShowsItsSlotsAndOutput() throws Exception {
    // A new receiver holds 0 of its STORAGE of 10000, and its output is tier 2's 128 EU/t.
    final WirelessMachineReceiver receiver = place(new WirelessMachineReceiver(), new World(this.provider, true), ORIGIN, machineStack(MachinesDefinition.wireless_machine_receiver));
    assertGui(receiver, Arrays.asList(receiver.dischargeSlot, receiver.upgradeSlot, receiver.upgradeSlot, receiver.upgradeSlot, receiver.upgradeSlot),
        Arrays.asList("Level:", "  0", "/10000.0", "Output: 128.0 EU/t"));
  }

  @Test
  void integratedServerRunsRealNetworksWhileRenderingKeepsTheDummy() throws Exception {
    // A charger in a rendering world stays on the dummy network.
    final WirelessMachineCharger rendering = place(new WirelessMachineCharger(), new World(this.provider, true), ORIGIN, machineStack(MachinesDefinition.wireless_machine_charger));
    final World world = new World(this.provider, false);

    // On the server thread the world built with false gets a real network: the charger binds a
    // module, a machine one block away takes it in its upgrade slot and draws the 128 EU limit,
    // and the charger's tick records that amount.
    final WirelessMachineCharger charger = Example.onServerThread(() -> {
      final WirelessMachineCharger server = place(new WirelessMachineCharger(), world, ORIGIN, machineStack(MachinesDefinition.wireless_machine_charger));
      server.getEnergyStorage().addEnergy(1000);
      server.inputSlot.put(0, ItemRegistry.UPGRADE_MODULE_ITEM.getItemStack(UpgradeModuleType.wireless_energy_receiver));
      final Example.Machine machine = place(new Example.Machine(), world, new BlockPos(0, 64, 1), ItemStack.field_190927_a);
      machine.upgradeSlot.put(0, Example.takeOutput(server));
      machine.func_73660_a();
      server.func_73660_a();
      return server;
    });

    assertEquals(ServerWirelessEnergyNetwork.class, charger.getNetwork().getClass());
    assertEquals(128, charger.getTransmittedTick());
    assertSame(DummyWirelessEnergyNetwork.DUMMY_WIRELESS_ENERGY_NETWORK, rendering.getNetwork());
  }
}
