// Stand-in for IC2's GUI: drawing binds the background and draws the foreground.
package ic2.core;

import ic2.core.gui.EnergyGauge;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

public abstract class GuiIC2<T extends ContainerFullInv<?>> extends GuiScreen {
  protected final T container;
  public ResourceLocation boundTexture;

  public GuiIC2(final T container, final int ySize) {
    this.container = container;
  }

  /**
   * Drops the element, so gauges never draw; IC2's GUI keeps and draws its elements.
   */
  protected void addElement(final EnergyGauge element) {
  }

  protected void drawForegroundLayer(final int mouseX, final int mouseY) {
  }

  protected abstract ResourceLocation getTexture();

  public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
    this.boundTexture = this.getTexture();
    this.drawForegroundLayer(mouseX, mouseY);
  }
}
