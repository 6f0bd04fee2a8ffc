package app.payment;

/**
 * Each get call builds a new OrderScreenInteractor and caches nothing here.
 */
public final class OrderScreenInteractorProvider implements fr.d_2 {
    public final PaymentStatusFlowProvider paymentStatusProvider;
    public final OrderRepositoryProvider orderRepositoryProvider;
    public final PaymentMethodsRepositoryProvider paymentMethodsRepositoryProvider;
    public final LoyaltyRepositoryProvider loyaltyRepositoryProvider;
    public final ms.a_2 paymentStateProvider;
    public final ms.a_2 sessionTokenProvider;
    public final ms.a_2 eventTrackerProvider;
    public final ms.a_2 clientInfoSourceProvider;

    public OrderScreenInteractorProvider(PaymentStatusFlowProvider paymentStatusProvider, OrderRepositoryProvider orderRepositoryProvider, PaymentMethodsRepositoryProvider paymentMethodsRepositoryProvider, LoyaltyRepositoryProvider loyaltyRepositoryProvider, ms.a_2 paymentStateProvider, ms.a_2 sessionTokenProvider, ms.a_2 eventTrackerProvider, ms.a_2 clientInfoSourceProvider) {
        this.paymentStatusProvider = paymentStatusProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
        this.paymentStateProvider = paymentStateProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.clientInfoSourceProvider = clientInfoSourceProvider;
    }

    @Override
    public Object get() {
        // Java evaluates arguments from left to right, so providers are resolved in constructor
        // order, once per call, starting with payment status and ending with client info.
        return new OrderScreenInteractor((PaymentStatusFlow) this.paymentStatusProvider.get(), (OrderRepository) this.orderRepositoryProvider.get(), (PaymentMethodsRepository) this.paymentMethodsRepositoryProvider.get(), (LoyaltyRepository) this.loyaltyRepositoryProvider.get(), (PaymentState) this.paymentStateProvider.get(), (SessionToken) this.sessionTokenProvider.get(), (EventTracker) this.eventTrackerProvider.get(), (ClientInfoSource) this.clientInfoSourceProvider.get());
    }
}
