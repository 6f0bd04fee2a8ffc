package app.payment;

/**
 * Stateless singleton subclass of ProviderState, used through INSTANCE.
 */
public final class SingletonProvider extends ProviderState {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
