// Stand-in for IC2's tile entity block item.
package ic2.core.item.block;

import net.minecraft.item.Item;

public class ItemBlockTileEntity extends Item {
}
