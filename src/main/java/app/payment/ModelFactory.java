package app.payment;

public final class ModelFactory implements fr.d_2 {
    public final AppComponent component;
    public final ms.a_2 stateProvider;
    public final ms.a_2 eventProvider;

    public ModelFactory(AppComponent component, ms.a_2 stateProvider, ms.a_2 eventProvider) {
        this.component = component;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new PaymentModel from the navigation host, the payment state and the
        // event channel.
        return new PaymentModel((NavigationHost) this.component.get(), (PaymentState) this.stateProvider.get(), (EventChannel) this.eventProvider.get());
    }
}
