/*
 * Dagger provider that assembles a new FraudMonViewModel on each call from a navigation host,
 * payment state, payment controller, event channel and payment result.
 */
package app.payment;

import dagger.internal.Provider;

public final class ViewModelProvider implements Provider {
    public final ComponentProvider navigationHostProvider;
    public final Provider paymentStateProvider;
    public final ConfigHolder paymentControllerProvider;
    public final Provider eventChannelProvider;
    public final Provider paymentResultProvider;

    public ViewModelProvider(ComponentProvider navigationHostProvider, Provider paymentStateProvider,
            ConfigHolder paymentControllerProvider, Provider eventChannelProvider, Provider paymentResultProvider) {
        this.navigationHostProvider = navigationHostProvider;
        this.paymentStateProvider = paymentStateProvider;
        this.paymentControllerProvider = paymentControllerProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.paymentResultProvider = paymentResultProvider;
    }

    @Override
    public final Object get() {
        // Each dependency is resolved and cast in constructor order; a wrong type throws
        // ClassCastException before the view model is built.
        NavigationHost host = (NavigationHost) navigationHostProvider.get();
        PaymentState state = (PaymentState) paymentStateProvider.get();
        PaymentController controller = (PaymentController) paymentControllerProvider.get();
        EventChannel channel = (EventChannel) eventChannelProvider.get();
        PaymentResult2 result = (PaymentResult2) paymentResultProvider.get();
        // No null check is applied to the result, and nothing here caches it.
        return new FraudMonViewModel(host, state, controller, channel, result);
    }
}
