package app.payment;

/**
 * Provides one shared SharedInstance object with no state.
 */
public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
