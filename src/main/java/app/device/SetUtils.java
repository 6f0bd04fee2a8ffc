/*
 * Builds a mutable HashSet from varargs; duplicates collapse to one entry and order is not kept.
 */
package app.device;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SetUtils {
  @SafeVarargs
  public static <T> Set<T> setOf(T... elements) {
    Set<T> set = new HashSet<>(elements.length);
    set.addAll(Arrays.asList(elements));
    return set;
  }
}
