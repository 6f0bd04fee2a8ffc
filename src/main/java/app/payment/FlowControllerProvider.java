/*
 * Dagger provider that resolves a navigation host, payment state, event channel, payment result
 * and card repository and combines them into a new EventBus on each call.
 */
package app.payment;

import dagger.internal.Provider;

public final class FlowControllerProvider implements Provider {
    public final ComponentProvider navigationHostProvider;
    public final Provider paymentStateProvider;
    public final Provider eventChannelProvider;
    public final Provider paymentResultProvider;
    public final Provider cardRepositoryProvider;

    public FlowControllerProvider(ComponentProvider navigationHostProvider, Provider paymentStateProvider,
            Provider eventChannelProvider, Provider paymentResultProvider, Provider cardRepositoryProvider) {
        this.navigationHostProvider = navigationHostProvider;
        this.paymentStateProvider = paymentStateProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.paymentResultProvider = paymentResultProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are fetched in constructor order and each cast to its expected type; a
        // wrong type throws ClassCastException before the bus is built.
        NavigationHost host = (NavigationHost) navigationHostProvider.get();
        PaymentState state = (PaymentState) paymentStateProvider.get();
        EventChannel channel = (EventChannel) eventChannelProvider.get();
        PaymentResult2 result = (PaymentResult2) paymentResultProvider.get();
        CardRepository cards = (CardRepository) cardRepositoryProvider.get();
        EventBus bus = new EventBus(host, state, channel, result, cards);
        // The bus is returned as is, without the null check some other providers here apply.
        return bus;
    }
}
