package app.payment;

/**
 * Provides one shared EmptyScreenState instance as a ScreenState2 subtype.
 */
public final class EmptyScreenState extends ScreenState2 {
    public static final EmptyScreenState INSTANCE = new EmptyScreenState();
}
