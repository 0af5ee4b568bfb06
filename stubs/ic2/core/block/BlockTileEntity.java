// Stand-in for IC2's tile entity block: its definitions, its item, and the creative
// listing through the registerer of its identifier.
package ic2.core.block;

import ic2.core.item.block.ItemBlockTileEntity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class BlockTileEntity {
  public final ResourceLocation identifier;
  public final List<ITeBlock> teBlocks;
  public final ItemBlockTileEntity item = new ItemBlockTileEntity();

  public BlockTileEntity(final ResourceLocation identifier, final ITeBlock[] teBlocks) {
    this.identifier = identifier;
    this.teBlocks = Arrays.asList(teBlocks);
  }

  public ItemStack getItemStack(final ITeBlock type) {
    return new ItemStack(this.item, 1, type.getId());
  }

  public void func_149666_a(final CreativeTabs tab, final NonNullList<ItemStack> items) {
    TeBlockRegistry.creativeRegisterers.get(this.identifier).addSubBlocks(items, this, this.item, tab);
  }
}
