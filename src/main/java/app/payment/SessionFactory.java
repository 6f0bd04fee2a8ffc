package app.payment;

/**
 * Dagger factory that assembles a SessionPresenter from a component, three providers and a
 * processor provider. It keeps only the references until get is called.
 */
public final class SessionFactory implements dagger.internal.Factory {
    public final AppComponent component;
    public final javax.inject.Provider stateProvider;
    public final javax.inject.Provider eventProvider;
    public final javax.inject.Provider sessionProvider;
    public final ProcessorProvider processorProvider;

    public SessionFactory(AppComponent component, javax.inject.Provider stateProvider, javax.inject.Provider eventProvider, javax.inject.Provider sessionProvider, ProcessorProvider processorProvider) {
        this.component = component;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
        this.sessionProvider = sessionProvider;
        this.processorProvider = processorProvider;
    }

    @Override
    public final Object get() {
        // Each get call resolves all five sources again, including the PaymentProcessor, and
        // returns a new presenter; the casts fail if a source yields another type, and the order
        // must match the constructor.
        return new SessionPresenter((NavigationHost) this.component.get(), (PaymentState) this.stateProvider.get(), (EventChannel) this.eventProvider.get(), (PaymentResult2) this.sessionProvider.get(), (PaymentProcessor) this.processorProvider.get());
    }
}
