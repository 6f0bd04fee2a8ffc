package app.payment;

public final class FlowAdapter implements dw.f_2 {
    public final CollectorWrapper source;

    public FlowAdapter(CollectorWrapper collectorWrapper) {
        this.source = collectorWrapper;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, us.f_2 continuation) {
        // Every value from source passes through ForwardingCollector before it reaches collector.
        Object collect = this.source.collect(new ForwardingCollector(collector), continuation);
        return collect == vs.b_2.f() ? collect : kotlin.Unit.INSTANCE;
    }
}
