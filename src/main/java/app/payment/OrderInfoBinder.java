/*
 * A Dagger factory that builds a fresh BnplViewModel on each get() from six dependencies fetched
 * at that moment. WalletComponent registers it in its view-model map under BnplViewModel.class.
 */
package app.payment;

public final class OrderInfoBinder implements dagger.internal.Factory {
    public final UiEventOwner uiEventOwner;
    public final javax.inject.Provider paymentStateProvider;
    public final javax.inject.Provider sessionTokenProvider;
    public final javax.inject.Provider eventChannelProvider;
    public final javax.inject.Provider merchantStoreProvider;
    public final BnplOrderHolderFactory bnplOrderHolderFactory;

    /**
     * The Provider fields are raw, so passing paymentState, sessionToken, eventChannel and
     * merchantStore in another order still compiles and fails only as a ClassCastException inside
     * get(). WalletComponent passes them in this order.
     */
    public OrderInfoBinder(UiEventOwner uiEventOwner, javax.inject.Provider paymentStateProvider, javax.inject.Provider sessionTokenProvider,
            javax.inject.Provider eventChannelProvider, javax.inject.Provider merchantStoreProvider, BnplOrderHolderFactory bnplOrderHolderFactory) {
        this.uiEventOwner = uiEventOwner;
        this.paymentStateProvider = paymentStateProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.merchantStoreProvider = merchantStoreProvider;
        this.bnplOrderHolderFactory = bnplOrderHolderFactory;
    }

    @Override
    public final Object get() {
        UiEventHolder uiEventHolder = (UiEventHolder) uiEventOwner.get();
        PaymentState paymentState = (PaymentState) paymentStateProvider.get();
        SessionToken sessionToken = (SessionToken) sessionTokenProvider.get();
        EventChannel eventChannel = (EventChannel) eventChannelProvider.get();
        MerchantStore merchantStore = (MerchantStore) merchantStoreProvider.get();
        // The holder comes from bnplOrderHolderFactory, which WalletComponent also hands to
        // InstallmentViewModelFactory.
        BnplOrderHolder bnplOrderHolder = (BnplOrderHolder) bnplOrderHolderFactory.get();
        return new BnplViewModel(uiEventHolder, paymentState, sessionToken, eventChannel, merchantStore,
                bnplOrderHolder);
    }
}
