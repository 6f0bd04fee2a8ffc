/*
 * Dagger factory that builds a new PaymentViewModel on every get. It takes a NavigationHost from
 * the NavigationHostFactory and a PaymentState, EventChannel and ConfigHolder from three
 * providers, and passes them to the constructor in that order. The result is returned directly,
 * without checkNotNullFromProvides.
 */
package app.payment;

public final class ViewModelFactory2 implements dagger.internal.Factory {
    public final NavigationHostFactory navigationHostFactory;
    public final javax.inject.Provider paymentStateProvider;
    public final javax.inject.Provider eventChannelProvider;
    public final javax.inject.Provider configHolderProvider;

    public ViewModelFactory2(NavigationHostFactory navigationHostFactory, javax.inject.Provider paymentStateProvider, javax.inject.Provider eventChannelProvider, javax.inject.Provider configHolderProvider) {
        this.navigationHostFactory = navigationHostFactory;
        this.paymentStateProvider = paymentStateProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.configHolderProvider = configHolderProvider;
    }

    @Override
    public final Object get() {
        // Every get queries each source again, so whether view models share instances depends on
        // how those sources are scoped.
        NavigationHost navigationHost = (NavigationHost) this.navigationHostFactory.get();
        PaymentState paymentState = (PaymentState) this.paymentStateProvider.get();
        EventChannel eventChannel = (EventChannel) this.eventChannelProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.configHolderProvider.get();
        return new PaymentViewModel(navigationHost, paymentState, eventChannel, configHolder);
    }
}
