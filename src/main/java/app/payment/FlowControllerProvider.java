package app.payment;

import di.Provider;
import inject.LazyProvider;

/**
 * Supplies an EventBus built from navigation host, payment state, event channel, payment result
 * and card repository.
 */
public final class FlowControllerProvider implements Provider {
    public final ComponentProvider navigationHostProvider;
    public final LazyProvider paymentStateProvider;
    public final LazyProvider eventChannelProvider;
    public final LazyProvider paymentResultProvider;
    public final LazyProvider cardRepositoryProvider;

    public FlowControllerProvider(ComponentProvider navigationHostProvider, LazyProvider paymentStateProvider,
            LazyProvider eventChannelProvider, LazyProvider paymentResultProvider, LazyProvider cardRepositoryProvider) {
        this.navigationHostProvider = navigationHostProvider;
        this.paymentStateProvider = paymentStateProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.paymentResultProvider = paymentResultProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    @Override
    public final Object get() {
        NavigationHost host = (NavigationHost) navigationHostProvider.get();
        PaymentState state = (PaymentState) paymentStateProvider.get();
        EventChannel channel = (EventChannel) eventChannelProvider.get();
        PaymentResult2 result = (PaymentResult2) paymentResultProvider.get();
        CardRepository cards = (CardRepository) cardRepositoryProvider.get();
        EventBus bus = new EventBus(host, state, channel, result, cards);
        return bus;
    }
}
