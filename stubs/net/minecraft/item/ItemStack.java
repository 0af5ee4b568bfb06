// Stand-in for Minecraft's item stack: item, count, metadata and NBT; empty at count 0.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
  public static final ItemStack field_190927_a = new ItemStack(null, 0, 0);

  private final Item item;
  private int count;
  private final int meta;
  private NBTTagCompound tag;

  public ItemStack(final Item item, final int count, final int meta) {
    this.item = item;
    this.count = count;
    this.meta = meta;
  }

  public boolean func_190926_b() {
    return this.item == null || this.count <= 0;
  }

  public Item func_77973_b() {
    // An empty stack gives null here, unlike Minecraft, which gives the air item.
    return this.func_190926_b() ? null : this.item;
  }

  public int func_190916_E() {
    return this.func_190926_b() ? 0 : this.count;
  }

  public void func_190920_e(final int count) {
    this.count = count;
  }

  public int func_77952_i() {
    return this.meta;
  }

  public int func_77976_d() {
    return this.item.getItemStackLimit(this);
  }

  public NBTTagCompound func_77978_p() {
    return this.tag;
  }

  public void func_77982_d(final NBTTagCompound tag) {
    this.tag = tag;
  }
}
