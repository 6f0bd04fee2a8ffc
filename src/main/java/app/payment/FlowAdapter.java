/*
 * Flow that wraps a CollectorWrapper. Collecting it collects the wrapper through a
 * ForwardingCollector placed around the downstream collector.
 */
package app.payment;

public final class FlowAdapter implements kotlinx.coroutines.flow.Flow {
    public final CollectorWrapper source;

    public FlowAdapter(CollectorWrapper collectorWrapper) {
        this.source = collectorWrapper;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(new ForwardingCollector(collector), continuation);
        // When collection suspends, the suspension marker passes through unchanged; otherwise the
        // result is Unit.
        return collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : kotlin.Unit.INSTANCE;
    }
}
