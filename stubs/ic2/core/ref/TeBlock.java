// Stand-in for IC2's tile entity block list; only its nested enums are used.
package ic2.core.ref;

public final class TeBlock {
  public enum HarvestTool {
    Wrench
  }

  public enum DefaultDrop {
    Machine
  }
}
