package app.payment;

/**
 * Provides one shared DefaultScreenState instance as a ScreenState2 subtype.
 */
public final class DefaultScreenState extends ScreenState2 {
    public static final DefaultScreenState INSTANCE = new DefaultScreenState();
}
