package app.payment;

/**
 * Stateless singleton subclass of ResourceState, used through INSTANCE.
 */
public final class StringResourceHolder extends ResourceState {
    public static final StringResourceHolder INSTANCE = new StringResourceHolder();
}
