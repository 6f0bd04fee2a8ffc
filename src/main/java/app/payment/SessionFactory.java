package app.payment;

public final class SessionFactory implements fr.d_2 {
    public final AppComponent component;
    public final ms.a_2 stateProvider;
    public final ms.a_2 eventProvider;
    public final ms.a_2 sessionProvider;
    public final ProcessorProvider processorProvider;

    public SessionFactory(AppComponent component, ms.a_2 stateProvider, ms.a_2 eventProvider, ms.a_2 sessionProvider, ProcessorProvider processorProvider) {
        this.component = component;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
        this.sessionProvider = sessionProvider;
        this.processorProvider = processorProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new SessionPresenter. The processorProvider supplies the
        // PaymentProcessor, which PaymentPresenterFactory does not use. The sessionProvider
        // supplies PaymentResult2.
        return new SessionPresenter((NavigationHost) this.component.get(), (PaymentState) this.stateProvider.get(), (EventChannel) this.eventProvider.get(), (PaymentResult2) this.sessionProvider.get(), (PaymentProcessor) this.processorProvider.get());
    }
}
