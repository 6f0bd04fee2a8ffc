/*
 * A Dagger factory that assembles a new PaymentSessionHolder on each get() from nine dependencies.
 * Three arrive as raw javax.inject providers; in WalletComponent the event channel and session
 * token ones are memoized, so every holder shares the component's single instances. The other six
 * are concrete factory objects whose get() results are cast to the types the holder takes.
 * WalletComponent registers this class in its view-model map under PaymentSessionHolder.class.
 */
package app.payment;

public final class SessionStateProvider implements dagger.internal.Factory {
    public final UiEventOwner uiEventOwner;
    public final javax.inject.Provider paymentStateProvider;
    public final javax.inject.Provider eventChannelProvider;
    public final javax.inject.Provider sessionTokenProvider;
    public final DependencyBinder dependencyBinder;
    public final ResponseConverter responseConverter;
    public final FeatureBinding featureBinding;
    public final ViewStateFactory viewStateFactory;
    public final ClientBinding clientBinding;

    /**
     * Here eventChannel comes before sessionToken, the reverse of OrderInfoBinder. Because the
     * fields are raw Providers, a swapped pair compiles and fails only at the casts in get().
     */
    public SessionStateProvider(UiEventOwner uiEventOwner, javax.inject.Provider paymentStateProvider, javax.inject.Provider eventChannelProvider,
            javax.inject.Provider sessionTokenProvider, DependencyBinder dependencyBinder, ResponseConverter responseConverter,
            FeatureBinding featureBinding, ViewStateFactory viewStateFactory, ClientBinding clientBinding) {
        this.uiEventOwner = uiEventOwner;
        this.paymentStateProvider = paymentStateProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.dependencyBinder = dependencyBinder;
        this.responseConverter = responseConverter;
        this.featureBinding = featureBinding;
        this.viewStateFactory = viewStateFactory;
        this.clientBinding = clientBinding;
    }

    @Override
    public final Object get() {
        UiEventHolder uiEventHolder = (UiEventHolder) uiEventOwner.get();
        PaymentState paymentState = (PaymentState) paymentStateProvider.get();
        EventChannel eventChannel = (EventChannel) eventChannelProvider.get();
        SessionToken sessionToken = (SessionToken) sessionTokenProvider.get();
        // Each binder's result is cast without checking. A binder that returns another type throws
        // ClassCastException here, not at construction.
        TransactionTokenHolder transactionTokenHolder = (TransactionTokenHolder) dependencyBinder.get();
        ResultMapper resultMapper = (ResultMapper) responseConverter.get();
        SessionMapper sessionMapper = (SessionMapper) featureBinding.get();
        StateHandler stateHandler = (StateHandler) viewStateFactory.get();
        ClientHolder clientHolder = (ClientHolder) clientBinding.get();
        // The arguments follow the same order as the fetches above, so a new dependency needs a
        // field, a constructor parameter, a fetch and a position here.
        return new PaymentSessionHolder(uiEventHolder, paymentState, eventChannel, sessionToken,
                transactionTokenHolder, resultMapper, sessionMapper, stateHandler, clientHolder);
    }
}
