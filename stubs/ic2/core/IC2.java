// Stand-in for IC2's main class.
package ic2.core;

public final class IC2 {
  public static final Platform platform = new Platform();
}
