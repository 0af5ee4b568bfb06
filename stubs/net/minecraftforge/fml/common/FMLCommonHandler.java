// Stand-in for Forge's common handler: the physical side, which the host's loader sets.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public final class FMLCommonHandler {
  private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

  private Side side = Side.SERVER;

  public static FMLCommonHandler instance() {
    return INSTANCE;
  }

  public Side getSide() {
    return this.side;
  }

  public void setSide(final Side side) {
    this.side = side;
  }
}
