// Stand-in for IC2's platform: a client renders on every thread but the integrated
// server's, which Minecraft names "Server thread".
package ic2.core;

import net.minecraftforge.fml.common.FMLCommonHandler;

public class Platform {
  public boolean isRendering() {
    return FMLCommonHandler.instance().getSide().isClient() && !"Server thread".equals(Thread.currentThread().getName());
  }
}
