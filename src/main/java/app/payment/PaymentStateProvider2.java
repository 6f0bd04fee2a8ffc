package app.payment;

/**
 * Builds a new PaymentScreenViewModel on every get call.
 */
public final class PaymentStateProvider2 implements fr.d_2 {
    public final ComponentProvider appStore;
    public final ms.a_2 sessionProvider;
    public final PaymentControllerProvider configProvider;
    public final ms.a_2 methodsProvider;
    public final ms.a_2 cardsProvider;
    public final ms.a_2 userProvider;

    public PaymentStateProvider2(ComponentProvider appStore, ms.a_2 sessionProvider, PaymentControllerProvider configProvider, ms.a_2 methodsProvider, ms.a_2 cardsProvider, ms.a_2 userProvider) {
        this.appStore = appStore;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.methodsProvider = methodsProvider;
        this.cardsProvider = cardsProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        // The casts show which type each field supplies: configProvider gives PaymentController,
        // methodsProvider gives EventChannel, cardsProvider gives SessionToken, userProvider gives
        // EventTracker.
        return new PaymentScreenViewModel((NavigationHost) this.appStore.get(), (PaymentState) this.sessionProvider.get(), (PaymentController) this.configProvider.get(), (EventChannel) this.methodsProvider.get(), (SessionToken) this.cardsProvider.get(), (EventTracker) this.userProvider.get());
    }
}
