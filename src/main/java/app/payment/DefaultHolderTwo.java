/*
 * Stateless singleton subclass of ScreenState2, used through INSTANCE.
 */
package app.payment;

public final class DefaultHolderTwo extends ScreenState2 {
    public static final DefaultHolderTwo INSTANCE = new DefaultHolderTwo();
}
