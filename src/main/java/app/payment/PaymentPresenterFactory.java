package app.payment;

public final class PaymentPresenterFactory implements fr.d_2 {
    public final AppComponent component;
    public final ms.a_2 stateProvider;
    public final ms.a_2 eventProvider;
    public final ms.a_2 sessionProvider;

    public PaymentPresenterFactory(AppComponent component, ms.a_2 stateProvider, ms.a_2 eventProvider, ms.a_2 sessionProvider) {
        this.component = component;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new PaymentPresenter. The component supplies the NavigationHost and
        // sessionProvider supplies PaymentResult2.
        return new PaymentPresenter((NavigationHost) this.component.get(), (PaymentState) this.stateProvider.get(), (EventChannel) this.eventProvider.get(), (PaymentResult2) this.sessionProvider.get());
    }
}
