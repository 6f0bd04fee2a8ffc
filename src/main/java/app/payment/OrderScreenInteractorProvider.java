/*
 * Dagger factory that builds a new OrderScreenInteractor from eight dependencies on every get
 * call. Four come from typed provider classes and four from plain javax.inject providers. Each is
 * fetched anew per call and cast to the type the interactor constructor expects.
 */
package app.payment;

public final class OrderScreenInteractorProvider implements dagger.internal.Factory {
    public final PaymentStatusFlowProvider paymentStatusProvider;
    public final OrderRepositoryProvider orderRepositoryProvider;
    public final PaymentMethodsRepositoryProvider paymentMethodsRepositoryProvider;
    public final LoyaltyRepositoryProvider loyaltyRepositoryProvider;
    public final javax.inject.Provider paymentStateProvider;
    public final javax.inject.Provider sessionTokenProvider;
    public final javax.inject.Provider eventTrackerProvider;
    public final javax.inject.Provider clientInfoSourceProvider;

    /**
     * No argument is checked here; a null provider fails only when get runs.
     */
    public OrderScreenInteractorProvider(PaymentStatusFlowProvider paymentStatusProvider, OrderRepositoryProvider orderRepositoryProvider, PaymentMethodsRepositoryProvider paymentMethodsRepositoryProvider, LoyaltyRepositoryProvider loyaltyRepositoryProvider, javax.inject.Provider paymentStateProvider, javax.inject.Provider sessionTokenProvider, javax.inject.Provider eventTrackerProvider, javax.inject.Provider clientInfoSourceProvider) {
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
        // Arguments are fetched left to right in constructor order: status flow; order, payment
        // method and loyalty repositories; payment state; session token; event tracker; client
        // info source. A provider yielding another type makes its cast throw ClassCastException,
        // and no interactor is built.
        return new OrderScreenInteractor((PaymentStatusFlow) this.paymentStatusProvider.get(), (OrderRepository) this.orderRepositoryProvider.get(), (PaymentMethodsRepository) this.paymentMethodsRepositoryProvider.get(), (LoyaltyRepository) this.loyaltyRepositoryProvider.get(), (PaymentState) this.paymentStateProvider.get(), (SessionToken) this.sessionTokenProvider.get(), (EventTracker) this.eventTrackerProvider.get(), (ClientInfoSource) this.clientInfoSourceProvider.get());
    }
}
