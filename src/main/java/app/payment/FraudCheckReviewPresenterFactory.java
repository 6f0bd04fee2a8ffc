package app.payment;

/**
 * Dagger factory that assembles a FraudCheckReviewPresenter from a component and six providers. It
 * stores only references, so nothing is resolved until get runs.
 */
public final class FraudCheckReviewPresenterFactory implements dagger.internal.Factory {
    /**
     * The component is read as a provider of the NavigationHost.
     */
    public final AppComponent component;
    public final javax.inject.Provider stateProvider;
    /**
     * This provider is typed as ControllerFactory, and its get result is cast to
     * PaymentController.
     */
    public final ControllerFactory controllerProvider;
    public final javax.inject.Provider eventProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider merchantProvider;
    public final javax.inject.Provider cardRepositoryProvider;

    public FraudCheckReviewPresenterFactory(AppComponent component, javax.inject.Provider stateProvider, ControllerFactory controllerProvider, javax.inject.Provider eventProvider, javax.inject.Provider sessionProvider, javax.inject.Provider merchantProvider, javax.inject.Provider cardRepositoryProvider) {
        this.component = component;
        this.stateProvider = stateProvider;
        this.controllerProvider = controllerProvider;
        this.eventProvider = eventProvider;
        this.sessionProvider = sessionProvider;
        this.merchantProvider = merchantProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Each get call queries every provider again and builds a new presenter. The provider
        // named sessionProvider yields a PaymentResult2. Each cast fails with ClassCastException
        // if a provider returns another type, and the argument order must match the presenter
        // constructor.
        return new FraudCheckReviewPresenter((NavigationHost) this.component.get(), (PaymentState) this.stateProvider.get(), (PaymentController) this.controllerProvider.get(), (EventChannel) this.eventProvider.get(), (PaymentResult2) this.sessionProvider.get(), (MerchantStore) this.merchantProvider.get(), (CardRepository) this.cardRepositoryProvider.get());
    }
}
