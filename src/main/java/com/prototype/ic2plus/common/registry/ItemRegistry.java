/*
 * Registers the mod's upgrade module item and its machine blocks in answer to Forge and IC2
 * events. On item registration the one shared module item is named and added to IC2's item
 * registry, then two of its variant stacks go into IC2's upgrade registry. IC2's final tile-block
 * call adds the machine definitions. The client model event registers the item's models.
 */
package com.prototype.ic2plus.common.registry;

import com.prototype.ic2plus.Reference;
import com.prototype.ic2plus.common.item.UpgradeModuleItem;
import com.prototype.ic2plus.common.item.UpgradeModuleType;
import com.prototype.ic2plus.common.machines.MachinesDefinition;

import ic2.api.event.TeBlockFinalCallEvent;
import ic2.api.upgrade.UpgradeRegistry;
import ic2.core.block.TeBlockRegistry;
import ic2.core.init.BlocksItems;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class ItemRegistry {
  public static final UpgradeModuleItem UPGRADE_MODULE_ITEM = new UpgradeModuleItem();

  //**********Registry Event Handler**********
  @SubscribeEvent
  public static void addItems(final RegistryEvent.Register<Item> event) {
    ItemRegistry.register();
  }

  /**
   * Register all block definitions.
   *
   * @param event the event
   */
  @SubscribeEvent
  public static void registerBlockDefinitions(final TeBlockFinalCallEvent event) {
    TeBlockRegistry.addAll(MachinesDefinition.class, MachinesDefinition.IDENTIFIER);
    //Register the creative stacks through the invalid machine entry
    TeBlockRegistry.addCreativeRegisterer(MachinesDefinition.ic2_invalid_machine);
  }

  @SubscribeEvent
  @SideOnly(Side.CLIENT)
  public static void onModelRegistry(final ModelRegistryEvent event) {
    // This repeats the SideOnly guard as a run-time check before calling client-only model code.
    if (FMLCommonHandler.instance().getSide().isClient()) {
      ItemRegistry.UPGRADE_MODULE_ITEM.registerModels();
    }
  }

  /**
   * Register the upgrade module item and its upgrade stacks.
   */
  public static void register() {
    // Naming and registering the item comes first, so the stacks handed to UpgradeRegistry are
    // built from the already registered item.
    ItemRegistry.register(ItemRegistry.UPGRADE_MODULE_ITEM, "upgrade_module");
    UpgradeRegistry.register(ItemRegistry.UPGRADE_MODULE_ITEM.getItemStack(UpgradeModuleType.wireless_transmission_range));
    UpgradeRegistry.register(ItemRegistry.UPGRADE_MODULE_ITEM.getItemStack(UpgradeModuleType.wireless_energy_receiver_bound));
  }

  public static void register(final Item item, final String name) {
    // The translation key and the registry path share one name, so upgrade_module becomes both the
    // key and the path under the mod id.
    item.func_77655_b(name);

    BlocksItems.registerItem(item, new ResourceLocation(Reference.MOD_ID, name));
  }
}
