package app.payment;

/**
 * Stateless singleton implementation of GmHolder, used through INSTANCE.
 */
public final class SingletonModule implements GmHolder {
    public static final SingletonModule INSTANCE = new SingletonModule();
}
