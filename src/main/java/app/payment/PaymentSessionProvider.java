/*
 * Dagger factory that assembles a new PaymentSession on every get from eight dependencies: one
 * from the component and seven from providers. The casts in get fix what each field supplies. For
 * example, tokenProvider yields the CardRepository and dispatcherProvider yields the
 * TransactionRepository.
 */
package app.payment;

public final class PaymentSessionProvider implements dagger.internal.Factory {
    public final javax.inject.Provider cardRepositoryProvider;
    public final AppComponent sdkComponent;
    public final javax.inject.Provider sessionRepositoryProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider tokenProvider;
    public final DispatcherProvider dispatcherProvider;
    public final javax.inject.Provider loggerProvider;
    public final javax.inject.Provider analyticsProvider;

    public PaymentSessionProvider(AppComponent sdkComponent, javax.inject.Provider cardRepositoryProvider, javax.inject.Provider sessionRepositoryProvider, javax.inject.Provider configProvider, javax.inject.Provider tokenProvider, DispatcherProvider dispatcherProvider, javax.inject.Provider loggerProvider, javax.inject.Provider analyticsProvider) {
        this.sdkComponent = sdkComponent;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are fetched in PaymentSession's constructor order: navigation host, payment
        // state, event channel, session token, card repository, transaction repository, analytics
        // tracker, then config holder.
        NavigationHost navigationHost = (NavigationHost) this.sdkComponent.get();
        PaymentState paymentState = (PaymentState) this.cardRepositoryProvider.get();
        EventChannel eventChannel = (EventChannel) this.sessionRepositoryProvider.get();
        SessionToken sessionToken = (SessionToken) this.configProvider.get();
        CardRepository cardRepository = (CardRepository) this.tokenProvider.get();
        TransactionRepository transactionRepository = (TransactionRepository) this.dispatcherProvider.get();
        AnalyticsTracker3 analyticsTracker = (AnalyticsTracker3) this.loggerProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.analyticsProvider.get();
        return new PaymentSession(navigationHost, paymentState, eventChannel, sessionToken, cardRepository, transactionRepository, analyticsTracker, configHolder);
    }
}
