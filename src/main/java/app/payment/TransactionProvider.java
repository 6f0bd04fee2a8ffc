/*
 * Dagger factory that builds a new TransactionSession on each get from the component's
 * NavigationHost and three providers. The casts define what each provider supplies:
 * sessionRepositoryProvider yields the PaymentState, tokenProvider the EventChannel and
 * dispatcherProvider the ConfigHolder, passed in that order.
 */
package app.payment;

public final class TransactionProvider implements dagger.internal.Factory {
    public final AppComponent sdkComponent;
    public final javax.inject.Provider sessionRepositoryProvider;
    public final javax.inject.Provider tokenProvider;
    public final javax.inject.Provider dispatcherProvider;

    public TransactionProvider(AppComponent sdkComponent, javax.inject.Provider sessionRepositoryProvider, javax.inject.Provider tokenProvider, javax.inject.Provider dispatcherProvider) {
        this.sdkComponent = sdkComponent;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.tokenProvider = tokenProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        NavigationHost navigationHost = (NavigationHost) this.sdkComponent.get();
        PaymentState paymentState = (PaymentState) this.sessionRepositoryProvider.get();
        EventChannel eventChannel = (EventChannel) this.tokenProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.dispatcherProvider.get();
        return new TransactionSession(navigationHost, paymentState, eventChannel, configHolder);
    }
}
