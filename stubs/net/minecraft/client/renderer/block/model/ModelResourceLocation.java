// Stand-in for Minecraft's model location, domain:path#variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
  private final String variant;

  public ModelResourceLocation(final String location) {
    // Throws without ':' or '#', where Minecraft defaults them, and keeps the case Minecraft
    // lowercases.
    super(location.substring(0, location.indexOf(':')), location.substring(location.indexOf(':') + 1, location.indexOf('#')));
    this.variant = location.substring(location.indexOf('#') + 1);
  }

  public String func_177518_c() {
    return this.variant;
  }

  @Override
  public String toString() {
    return super.toString() + "#" + this.variant;
  }
}
