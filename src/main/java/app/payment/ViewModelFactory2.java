package app.payment;

public final class ViewModelFactory2 implements fr.d_2 {
    public final NavigationHostFactory navigationHostFactory;
    public final ms.a_2 paymentStateProvider;
    public final ms.a_2 eventChannelProvider;
    public final ms.a_2 configHolderProvider;

    /**
     * Each provider is cast on get, so it must yield the type listed in get or throw
     * ClassCastException.
     */
    public ViewModelFactory2(NavigationHostFactory navigationHostFactory, ms.a_2 paymentStateProvider, ms.a_2 eventChannelProvider, ms.a_2 configHolderProvider) {
        this.navigationHostFactory = navigationHostFactory;
        this.paymentStateProvider = paymentStateProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.configHolderProvider = configHolderProvider;
    }

    @Override
    public final Object get() {
        NavigationHost navigationHost = (NavigationHost) this.navigationHostFactory.get();
        PaymentState paymentState = (PaymentState) this.paymentStateProvider.get();
        EventChannel eventChannel = (EventChannel) this.eventChannelProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.configHolderProvider.get();
        return new PaymentViewModel(navigationHost, paymentState, eventChannel, configHolder);
    }
}
