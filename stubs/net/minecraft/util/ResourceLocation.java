// Stand-in for Minecraft's resource location, domain:path.
package net.minecraft.util;

public class ResourceLocation {
  private final String domain;
  private final String path;

  public ResourceLocation(final String domain, final String path) {
    // Kept as given, unlike Minecraft, which lowercases domain and path.
    this.domain = domain;
    this.path = path;
  }

  public String func_110624_b() {
    return this.domain;
  }

  public String func_110623_a() {
    return this.path;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof ResourceLocation && this.toString().equals(other.toString());
  }

  @Override
  public int hashCode() {
    return this.toString().hashCode();
  }

  @Override
  public String toString() {
    return this.domain + ":" + this.path;
  }
}
