package app.payment;

import di.Provider;
import inject.LazyProvider;

/**
 * Supplies a FraudMonViewModel; nothing is cached here.
 */
public final class ViewModelProvider implements Provider {
    public final ComponentProvider navigationHostProvider;
    public final LazyProvider paymentStateProvider;
    public final ConfigHolder paymentControllerProvider;
    public final LazyProvider eventChannelProvider;
    public final LazyProvider paymentResultProvider;

    public ViewModelProvider(ComponentProvider navigationHostProvider, LazyProvider paymentStateProvider,
            ConfigHolder paymentControllerProvider, LazyProvider eventChannelProvider, LazyProvider paymentResultProvider) {
        this.navigationHostProvider = navigationHostProvider;
        this.paymentStateProvider = paymentStateProvider;
        this.paymentControllerProvider = paymentControllerProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.paymentResultProvider = paymentResultProvider;
    }

    @Override
    public final Object get() {
        NavigationHost host = (NavigationHost) navigationHostProvider.get();
        PaymentState state = (PaymentState) paymentStateProvider.get();
        PaymentController controller = (PaymentController) paymentControllerProvider.get();
        EventChannel channel = (EventChannel) eventChannelProvider.get();
        PaymentResult2 result = (PaymentResult2) paymentResultProvider.get();
        return new FraudMonViewModel(host, state, controller, channel, result);
    }
}
