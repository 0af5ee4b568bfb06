// Stand-in for Minecraft's font renderer: records the strings it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
  public final List<String> drawn = new ArrayList<>();

  public int func_78276_b(final String text, final int x, final int y, final int color) {
    this.drawn.add(text);
    return x;
  }
}
