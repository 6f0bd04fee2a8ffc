/*
 * Dagger factory that builds a new PaymentScreenViewModel from six provided dependencies on every
 * get call.
 */
package app.payment;

public final class PaymentStateProvider2 implements dagger.internal.Factory {
    public final ComponentProvider appStore;
    public final javax.inject.Provider sessionProvider;
    public final PaymentControllerProvider configProvider;
    public final javax.inject.Provider methodsProvider;
    public final javax.inject.Provider cardsProvider;
    public final javax.inject.Provider userProvider;

    public PaymentStateProvider2(ComponentProvider appStore, javax.inject.Provider sessionProvider, PaymentControllerProvider configProvider, javax.inject.Provider methodsProvider, javax.inject.Provider cardsProvider, javax.inject.Provider userProvider) {
        this.appStore = appStore;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.methodsProvider = methodsProvider;
        this.cardsProvider = cardsProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        // Going by the casts, sessionProvider supplies the PaymentState, configProvider the
        // PaymentController, methodsProvider the EventChannel, cardsProvider the SessionToken and
        // userProvider the EventTracker. They are passed in that order after the NavigationHost.
        return new PaymentScreenViewModel((NavigationHost) this.appStore.get(), (PaymentState) this.sessionProvider.get(), (PaymentController) this.configProvider.get(), (EventChannel) this.methodsProvider.get(), (SessionToken) this.cardsProvider.get(), (EventTracker) this.userProvider.get());
    }
}
