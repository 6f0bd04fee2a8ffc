package app.payment;

/**
 * Passes each value from source through a MappingCollector.
 */
public final class CollectorWrapper implements dw.f_2 {
    public final kotlinx.coroutines.flow.StateFlow source;

    public CollectorWrapper(kotlinx.coroutines.flow.StateFlow stateFlow) {
        this.source = stateFlow;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, us.f_2 continuation) {
        // Each collect call wraps the downstream collector in a new MappingCollector.
        Object collect = this.source.collect(new MappingCollector(flowCollector), continuation);
        if (collect == vs.b_2.f()) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
