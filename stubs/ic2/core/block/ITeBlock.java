// Stand-in for IC2's tile entity block definition.
package ic2.core.block;

import ic2.core.block.state.IIdProvider;
import ic2.core.item.block.ItemBlockTileEntity;
import ic2.core.ref.TeBlock;

import java.util.Set;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public interface ITeBlock extends IIdProvider {
  ResourceLocation getIdentifier();

  boolean hasItem();

  Class<? extends TileEntityBlock> getTeClass();

  boolean hasActive();

  Set<EnumFacing> getSupportedFacings();

  float getHardness();

  float getExplosionResistance();

  TeBlock.HarvestTool getHarvestTool();

  TeBlock.DefaultDrop getDefaultDrop();

  EnumRarity getRarity();

  boolean allowWrenchRotating();

  TileEntityBlock getDummyTe();

  interface ITeBlockCreativeRegisterer {
    void addSubBlocks(NonNullList<ItemStack> items, BlockTileEntity block, ItemBlockTileEntity itemBlock, CreativeTabs tab);
  }
}
