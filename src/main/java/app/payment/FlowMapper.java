/*
 * Flow operator over an upstream flow. Each collection wraps the downstream collector in an
 * OrderFlowCollector that also receives the OrderScreenInteractor, the PaymentInteractor and the
 * dispatcher. Every upstream value therefore passes through that collector before it reaches
 * downstream. Nothing runs until collect is called, and each call starts a separate upstream
 * collection.
 */
package app.payment;

public final class FlowMapper implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final OrderScreenInteractor param;
    public final PaymentInteractor interactor;
    public final kotlinx.coroutines.CoroutineDispatcher coroutineContext;

    public FlowMapper(kotlinx.coroutines.flow.Flow upstream, OrderScreenInteractor orderScreenInteractor, PaymentInteractor paymentInteractor, kotlinx.coroutines.CoroutineDispatcher scope) {
        this.upstream = upstream;
        this.param = orderScreenInteractor;
        this.interactor = paymentInteractor;
        this.coroutineContext = scope;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.upstream.collect(new OrderFlowCollector(collector, this.param, this.interactor, this.coroutineContext), continuation);
        // The suspension marker is passed up unchanged so the caller resumes later; a collection
        // that completes yields Unit.
        return collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : kotlin.Unit.INSTANCE;
    }
}
