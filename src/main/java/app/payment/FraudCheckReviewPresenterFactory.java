package app.payment;

/**
 * Each get() builds a new FraudCheckReviewPresenter, taking every dependency from its provider at
 * that moment.
 */
public final class FraudCheckReviewPresenterFactory implements fr.d_2 {
    public final AppComponent component;
    public final ms.a_2 stateProvider;
    public final ControllerFactory controllerProvider;
    public final ms.a_2 eventProvider;
    public final ms.a_2 sessionProvider;
    public final ms.a_2 merchantProvider;
    public final ms.a_2 cardRepositoryProvider;

    public FraudCheckReviewPresenterFactory(AppComponent component, ms.a_2 stateProvider, ControllerFactory controllerProvider, ms.a_2 eventProvider, ms.a_2 sessionProvider, ms.a_2 merchantProvider, ms.a_2 cardRepositoryProvider) {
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
        // The component supplies the NavigationHost and sessionProvider supplies PaymentResult2.
        // Each cast must match the constructor parameter in that position.
        return new FraudCheckReviewPresenter((NavigationHost) this.component.get(), (PaymentState) this.stateProvider.get(), (PaymentController) this.controllerProvider.get(), (EventChannel) this.eventProvider.get(), (PaymentResult2) this.sessionProvider.get(), (MerchantStore) this.merchantProvider.get(), (CardRepository) this.cardRepositoryProvider.get());
    }
}
