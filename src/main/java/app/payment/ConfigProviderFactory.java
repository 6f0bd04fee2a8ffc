/*
 * Dagger factory that assembles a ConfigProvider from six injected dependencies and a freshly
 * created ConfigDefaults. Every get call asks each provider again, so any sharing of instances is
 * up to those providers. The result is a new ConfigProvider each time.
 */
package app.payment;

public final class ConfigProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider paymentStateProvider;
    public final ComponentProvider componentProvider;
    public final javax.inject.Provider flagHolderProvider;
    public final javax.inject.Provider cardRepositoryProvider;
    public final javax.inject.Provider eventChannelProvider;
    public final javax.inject.Provider configHolderProvider;
    public final ModuleHolder holderProvider;

    public ConfigProviderFactory(javax.inject.Provider paymentStateProvider, ComponentProvider componentProvider, javax.inject.Provider flagHolderProvider, javax.inject.Provider cardRepositoryProvider, javax.inject.Provider eventChannelProvider, javax.inject.Provider configHolderProvider, ModuleHolder holderProvider) {
        this.paymentStateProvider = paymentStateProvider;
        this.componentProvider = componentProvider;
        this.flagHolderProvider = flagHolderProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.configHolderProvider = configHolderProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public Object get() {
        // Values are fetched in constructor order. Each cast throws ClassCastException if a
        // provider yields another type; for example, componentProvider must yield a
        // NavigationHost.
        PaymentState paymentState = (PaymentState) this.paymentStateProvider.get();
        NavigationHost navigationHost = (NavigationHost) this.componentProvider.get();
        FlagHolder2 flagHolder = (FlagHolder2) this.flagHolderProvider.get();
        CardRepository cardRepository = (CardRepository) this.cardRepositoryProvider.get();
        EventChannel eventChannel = (EventChannel) this.eventChannelProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.configHolderProvider.get();
        ScreenModule module = this.holderProvider.module;
        // ConfigDefaults is created here rather than injected, so every ConfigProvider gets its
        // own instance.
        ConfigDefaults defaults = dagger.internal.Preconditions.checkNotNullFromProvides(new ConfigDefaults());
        // Argument order matters: the constructor receives state, navigation, flags, cards,
        // events, config and defaults in that order.
        return new ConfigProvider(paymentState, navigationHost, flagHolder, cardRepository, eventChannel, configHolder, defaults);
    }
}
