package app.payment;

/**
 * Dagger factory that assembles a PaymentPresenter from a component and three providers. It stores
 * only the references until get is called.
 */
public final class PaymentPresenterFactory implements dagger.internal.Factory {
    public final AppComponent component;
    public final javax.inject.Provider stateProvider;
    public final javax.inject.Provider eventProvider;
    public final javax.inject.Provider sessionProvider;

    public PaymentPresenterFactory(AppComponent component, javax.inject.Provider stateProvider, javax.inject.Provider eventProvider, javax.inject.Provider sessionProvider) {
        this.component = component;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Each get call resolves the navigation host, payment state, event channel and
        // PaymentResult2 again and returns a new presenter; the casts fail if a provider yields
        // another type.
        return new PaymentPresenter((NavigationHost) this.component.get(), (PaymentState) this.stateProvider.get(), (EventChannel) this.eventProvider.get(), (PaymentResult2) this.sessionProvider.get());
    }
}
