// Stand-in for Forge's registry events.
package net.minecraftforge.event;

public class RegistryEvent<T> {
  public static class Register<T> extends RegistryEvent<T> {
  }
}
