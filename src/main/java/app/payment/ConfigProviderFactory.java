package app.payment;

/**
 * Each get call builds a new ConfigProvider with a fresh ConfigDefaults.
 */
public final class ConfigProviderFactory implements fr.d_2 {
    public final ms.a_2 paymentStateProvider;
    public final ComponentProvider componentProvider;
    public final ms.a_2 flagHolderProvider;
    public final ms.a_2 cardRepositoryProvider;
    public final ms.a_2 eventChannelProvider;
    public final ms.a_2 configHolderProvider;
    public final ModuleHolder holderProvider;

    public ConfigProviderFactory(ms.a_2 paymentStateProvider, ComponentProvider componentProvider, ms.a_2 flagHolderProvider, ms.a_2 cardRepositoryProvider, ms.a_2 eventChannelProvider, ms.a_2 configHolderProvider, ModuleHolder holderProvider) {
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
        // Every provider is resolved once per call, in this order.
        PaymentState paymentState = (PaymentState) this.paymentStateProvider.get();
        NavigationHost navigationHost = (NavigationHost) this.componentProvider.get();
        FlagHolder2 flagHolder = (FlagHolder2) this.flagHolderProvider.get();
        CardRepository cardRepository = (CardRepository) this.cardRepositoryProvider.get();
        EventChannel eventChannel = (EventChannel) this.eventChannelProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.configHolderProvider.get();
        // Reading holderProvider.module only accesses the field; nothing from it reaches
        // ConfigProvider.
        ScreenModule module = this.holderProvider.module;
        // A fresh ConfigDefaults is created for each ConfigProvider, not shared.
        ConfigDefaults defaults = fr.h_2.e(new ConfigDefaults());
        return new ConfigProvider(paymentState, navigationHost, flagHolder, cardRepository, eventChannel, configHolder, defaults);
    }
}
