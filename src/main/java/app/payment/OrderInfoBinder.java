package app.payment;

/**
 * Despite the class name, get() returns a BnplViewModel. The wallet component registers it under
 * BnplViewModel.class.
 */
public final class OrderInfoBinder implements fr.d_2 {
    public final UiEventOwner uiEventOwner;
    public final ms.a_2 paymentStateProvider;
    public final ms.a_2 sessionTokenProvider;
    public final ms.a_2 eventChannelProvider;
    public final ms.a_2 merchantStoreProvider;
    public final BnplOrderHolderFactory bnplOrderHolderFactory;

    public OrderInfoBinder(UiEventOwner uiEventOwner, ms.a_2 paymentStateProvider, ms.a_2 sessionTokenProvider,
            ms.a_2 eventChannelProvider, ms.a_2 merchantStoreProvider, BnplOrderHolderFactory bnplOrderHolderFactory) {
        this.uiEventOwner = uiEventOwner;
        this.paymentStateProvider = paymentStateProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.merchantStoreProvider = merchantStoreProvider;
        this.bnplOrderHolderFactory = bnplOrderHolderFactory;
    }

    /**
     * Builds a new BnplViewModel on every call. Each dependency is fetched from its provider at
     * that moment, in constructor-argument order. The order holder comes from the factory shared
     * with the installment screen.
     */
    @Override
    public final Object get() {
        UiEventHolder uiEventHolder = (UiEventHolder) uiEventOwner.get();
        PaymentState paymentState = (PaymentState) paymentStateProvider.get();
        SessionToken sessionToken = (SessionToken) sessionTokenProvider.get();
        EventChannel eventChannel = (EventChannel) eventChannelProvider.get();
        MerchantStore merchantStore = (MerchantStore) merchantStoreProvider.get();
        BnplOrderHolder bnplOrderHolder = (BnplOrderHolder) bnplOrderHolderFactory.get();
        return new BnplViewModel(uiEventHolder, paymentState, sessionToken, eventChannel, merchantStore,
                bnplOrderHolder);
    }
}
