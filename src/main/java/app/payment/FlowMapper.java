package app.payment;

public final class FlowMapper implements dw.f_2 {
    public final dw.f_2 upstream;
    public final OrderScreenInteractor param;
    public final PaymentInteractor interactor;
    /**
     * Named coroutineContext, but it holds the scope passed to the constructor.
     */
    public final aw.l0_2 coroutineContext;

    public FlowMapper(dw.f_2 upstream, OrderScreenInteractor orderScreenInteractor, PaymentInteractor paymentInteractor, aw.l0_2 scope) {
        this.upstream = upstream;
        this.param = orderScreenInteractor;
        this.interactor = paymentInteractor;
        this.coroutineContext = scope;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, us.f_2 continuation) {
        // Each collect wraps the downstream collector in a new OrderFlowCollector sharing the same
        // interactors and scope.
        Object collect = this.upstream.collect(new OrderFlowCollector(collector, this.param, this.interactor, this.coroutineContext), continuation);
        return collect == vs.b_2.f() ? collect : kotlin.Unit.INSTANCE;
    }
}
