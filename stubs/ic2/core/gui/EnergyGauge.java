// Stand-in for IC2's energy gauge.
package ic2.core.gui;

import ic2.core.GuiIC2;
import ic2.core.block.TileEntityBlock;

public class EnergyGauge {
  /**
   * Ignores every argument; IC2's builds a bar at x, y for te.
   */
  public static EnergyGauge asBar(final GuiIC2<?> gui, final int x, final int y, final TileEntityBlock te) {
    return new EnergyGauge();
  }
}
