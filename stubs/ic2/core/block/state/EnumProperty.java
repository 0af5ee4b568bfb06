// Stand-in for IC2's enum property.
package ic2.core.block.state;

import java.util.Arrays;
import java.util.List;

public class EnumProperty<T extends Enum<T> & IIdProvider> {
  private final List<T> values;

  public EnumProperty(final Class<T> type) {
    this.values = Arrays.asList(type.getEnumConstants());
  }

  public List<T> getAllowedValues() {
    return this.values;
  }
}
