package app.payment;

/**
 * Provides one shared DefaultStateHolder2 instance as a StateHolder subtype.
 */
public final class DefaultStateHolder2 extends StateHolder {
    public static final DefaultStateHolder2 INSTANCE = new DefaultStateHolder2();
}
