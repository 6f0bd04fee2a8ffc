package app.payment;

/**
 * Dagger factory that builds a PaymentModel from a component and two providers.
 */
public final class ModelFactory implements dagger.internal.Factory {
    public final AppComponent component;
    public final javax.inject.Provider stateProvider;
    public final javax.inject.Provider eventProvider;

    public ModelFactory(AppComponent component, javax.inject.Provider stateProvider, javax.inject.Provider eventProvider) {
        this.component = component;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
    }

    @Override
    public final Object get() {
        // Each get call resolves the navigation host, payment state and event channel again and
        // returns a new model; the casts fail if a provider yields another type.
        return new PaymentModel((NavigationHost) this.component.get(), (PaymentState) this.stateProvider.get(), (EventChannel) this.eventProvider.get());
    }
}
