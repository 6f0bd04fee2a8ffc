/*
 * Single shared instance with no state, exposed through INSTANCE.
 */
package app.payment;

public final class EmptyHolder2 {
    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
