/*
 * Draws the receiver's client-side screen from the machine the container wraps. It shows a
 * background texture, an energy bar, stored energy over capacity and the output rate. All values
 * are read again on each foreground draw.
 */
package com.prototype.ic2plus.common.machines.wireless.receiver;

import com.prototype.ic2plus.Reference;

import ic2.core.GuiIC2;
import ic2.core.gui.EnergyGauge;
import ic2.core.init.Localization;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class GuiWirelessReceiver extends GuiIC2<ContainerWirelessReceiver> {
  private static final ResourceLocation background = new ResourceLocation(Reference.MOD_ID, "textures/gui/gui_wireless_machine_receiver.png");

  public GuiWirelessReceiver(final ContainerWirelessReceiver container) {
    super(container, 196);

    // The bar reads the same machine instance the text below reads, so both stay in step.
    this.addElement(EnergyGauge.asBar(this, 71, 38, container.base));
  }

  @Override
  protected void drawForegroundLayer(final int mouseX, final int mouseY) {
    super.drawForegroundLayer(mouseX, mouseY);

    this.field_146289_q.func_78276_b(Localization.translate("ic2.EUStorage.gui.info.level"), 61, 25, 0x404040);

    // Stored energy is capped at capacity before the int cast, so 1200 stored with capacity 1000
    // prints 1000.
    final int energy = (int) Math.min(this.container.base.getEnergy(), this.container.base.getCapacity());

    this.field_146289_q.func_78276_b("  " + energy, 102, 35, 0x404040);
    this.field_146289_q.func_78276_b("/" + this.container.base.getCapacity(), 102, 45, 0x404040);

    final String output = Localization.translate("ic2.EUStorage.gui.info.output", this.container.base.getOutput());

    this.field_146289_q.func_78276_b(output, 43, 60, 0x404040);
  }

  @Override
  protected ResourceLocation getTexture() {
    return background;
  }
}
