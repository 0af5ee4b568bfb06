// Stand-in for IC2's tile entity with a GUI.
package ic2.core;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

public interface IHasGui {
  ContainerFullInv<?> getGuiContainer(EntityPlayer player);

  GuiScreen getGui(EntityPlayer player, boolean isAdmin);

  void onGuiClosed(EntityPlayer player);
}
