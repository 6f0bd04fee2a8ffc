package app.payment;

/**
 * Stateless singleton subclass of MarkerState, used through INSTANCE.
 */
public final class MarkerHolder extends MarkerState {
    public static final MarkerHolder INSTANCE = new MarkerHolder();
}
