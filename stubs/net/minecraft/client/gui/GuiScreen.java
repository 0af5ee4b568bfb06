// Stand-in for Minecraft's screen; the host hands it a font renderer.
package net.minecraft.client.gui;

public class GuiScreen {
  public FontRenderer field_146289_q = new FontRenderer();
}
