// Stand-in for IC2's named and numbered type.
package ic2.core.block.state;

public interface IIdProvider {
  String getName();

  int getId();
}
