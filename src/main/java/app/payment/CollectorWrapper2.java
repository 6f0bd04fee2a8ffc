/*
 * Flow adapter that collects a StateFlow through a BnplStateCollector. It hands that collector the
 * downstream collector plus the session owner, payment state and config holder given at
 * construction.
 */
package app.payment;

public final class CollectorWrapper2 implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.StateFlow source;
    public final SessionOwner sessionOwner;
    public final PaymentState paymentState;
    public final ConfigHolder configHolder;

    public CollectorWrapper2(kotlinx.coroutines.flow.StateFlow stateFlow, SessionOwner sessionOwner, PaymentState paymentState, ConfigHolder configHolder) {
        this.source = stateFlow;
        this.sessionOwner = sessionOwner;
        this.paymentState = paymentState;
        this.configHolder = configHolder;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Each collection gets its own BnplStateCollector over the same three stored objects. The
        // suspend marker passes through, and other results become Unit.
        Object collect = this.source.collect(new BnplStateCollector(flowCollector, this.sessionOwner, this.paymentState, this.configHolder), continuation);
        if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
