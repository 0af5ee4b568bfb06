// Stand-in for Forge's EnumHelper: adds a constant without constructor arguments to an
// enum at run time, so that values(), valueOf and EnumSet see it.
package net.minecraftforge.common.util;

import java.lang.reflect.Field;
import java.util.Arrays;

import sun.misc.Unsafe;

public final class EnumHelper {
  @SuppressWarnings("unchecked")
  public static <T extends Enum<?>> T addEnum(final Class<T> enumType, final String name, final Class<?>[] paramTypes, final Object[] paramValues) {
    try {
      final Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
      theUnsafe.setAccessible(true);
      final Unsafe unsafe = (Unsafe) theUnsafe.get(null);
      final T[] values = enumType.getEnumConstants();
      final Field valuesField = enumType.getDeclaredField("$VALUES");
      final T constant = (T) unsafe.allocateInstance(enumType);
      unsafe.putObject(constant, unsafe.objectFieldOffset(Enum.class.getDeclaredField("name")), name);
      unsafe.putInt(constant, unsafe.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), values.length);
      final T[] grown = Arrays.copyOf(values, values.length + 1);
      grown[values.length] = constant;
      unsafe.putObject(unsafe.staticFieldBase(valuesField), unsafe.staticFieldOffset(valuesField), grown);
      // The class caches its constants for EnumSet and valueOf; drop the cache.
      unsafe.putObject(enumType, unsafe.objectFieldOffset(Class.class.getDeclaredField("enumConstants")), null);
      unsafe.putObject(enumType, unsafe.objectFieldOffset(Class.class.getDeclaredField("enumConstantDirectory")), null);
      return constant;
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
