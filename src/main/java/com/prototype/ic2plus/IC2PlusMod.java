/*
 * Declares the Forge mod entry point. Forge fills the static proxy field with the client or server
 * Proxy named in Reference, and pre-initialization is handed to that proxy. Items and tile
 * entities reach the same proxy through getProxy. The mod's creative tab uses the bound receiver
 * module as its icon.
 */
package com.prototype.ic2plus;

import com.prototype.ic2plus.common.item.UpgradeModuleType;
import com.prototype.ic2plus.common.proxy.Proxy;
import com.prototype.ic2plus.common.registry.ItemRegistry;

import javax.annotation.Nonnull;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(
    modid = Reference.MOD_ID,
    name = Reference.MOD_NAME,
    version = Reference.MOD_VERSION,
    dependencies = Reference.MOD_DEPENDENCIES
)
public final class IC2PlusMod {
    @SidedProxy(
        clientSide = Reference.CLIENT_PROXY,
        serverSide = Reference.SERVER_PROXY
    )
    private static Proxy proxy;

    public static final CreativeTabs creativeTab = new CreativeTabs("ic2plus") {
        @Nonnull
        @Override
        public ItemStack func_78016_d() {
            // Builds a fresh stack of the bound receiver variant each time the tab asks for its
            // icon.
            return ItemRegistry.UPGRADE_MODULE_ITEM.getItemStack(UpgradeModuleType.wireless_energy_receiver_bound);
        }
    };

    @Mod.EventHandler
    public void onPreInit(FMLPreInitializationEvent event) {
        // Forge sets proxy from the @SidedProxy class names before this event fires, so it is
        // non-null here.
        proxy.preInit(event);
    }

    public static Proxy getProxy() {
        return proxy;
    }
}
