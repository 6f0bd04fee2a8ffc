package app.payment;

public final class TransactionProvider implements fr.d_2 {
    public final AppComponent sdkComponent;
    public final ms.a_2 sessionRepositoryProvider;
    public final ms.a_2 tokenProvider;
    public final ms.a_2 dispatcherProvider;

    public TransactionProvider(AppComponent sdkComponent, ms.a_2 sessionRepositoryProvider, ms.a_2 tokenProvider, ms.a_2 dispatcherProvider) {
        this.sdkComponent = sdkComponent;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.tokenProvider = tokenProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // Casts follow TransactionSession's parameter order. So sessionRepositoryProvider must
        // yield PaymentState, tokenProvider EventChannel and dispatcherProvider ConfigHolder, or
        // the cast throws.
        NavigationHost navigationHost = (NavigationHost) this.sdkComponent.get();
        PaymentState paymentState = (PaymentState) this.sessionRepositoryProvider.get();
        EventChannel eventChannel = (EventChannel) this.tokenProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.dispatcherProvider.get();
        return new TransactionSession(navigationHost, paymentState, eventChannel, configHolder);
    }
}
