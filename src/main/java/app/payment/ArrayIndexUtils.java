/*
 * Holds the fixed sequence 1 to 7 and steps an index back by one, rejecting zero.
 */
package app.payment;

public abstract class ArrayIndexUtils {
    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7};

    public static final int previousIndex(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }
}
