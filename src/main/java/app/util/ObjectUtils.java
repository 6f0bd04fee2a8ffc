/*
 * Static helpers for three-way comparison of ints and longs, null-tolerant equality, a shared
 * RxJava equality predicate built on that equality, and argument checks that throw on null or
 * non-positive values.
 */
package app.util;

import io.reactivex.rxjava3.functions.BiPredicate;

public final class ObjectUtils {
    public static int compareInts(int x, int y) {
        // Compares directly instead of subtracting, so compareInts(Integer.MIN_VALUE, 1) gives -1
        // rather than an overflowed positive result.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static int compareLongs(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    static final BiPredicate<Object, Object> equalsPredicate = new EqualsPredicate();

    /**
     * The unchecked cast holds because the shared predicate only calls equals, which accepts any
     * Object.
     */
    @SuppressWarnings("unchecked")
    public static <T> BiPredicate<T, T> getEqualsPredicate() {
        return (BiPredicate<T, T>) equalsPredicate;
    }

    static final class EqualsPredicate implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object a, Object b) {
            return objectsEqual(a, b);
        }
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null)
            throw new NullPointerException(message);
        return object;
    }

    public static int checkPositive(int value, String name) {
        // Zero fails too: checkPositive(0, "count") throws with "count > 0 required but it was 0".
        if (value <= 0)
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        return value;
    }
}
