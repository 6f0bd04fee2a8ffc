package app.payment;

/**
 * Passes each value from source through a MappingCollector.
 */
public final class CollectorWrapper implements dw.f_2 {
    public final dw.o0_2 source;

    public CollectorWrapper(dw.o0_2 stateFlow) {
        this.source = stateFlow;
    }

    @Override
    public Object collect(dw.g_2 flowCollector, us.f_2 continuation) {
        // Each collect call wraps the downstream collector in a new MappingCollector.
        Object collect = this.source.collect(new MappingCollector(flowCollector), continuation);
        if (collect == vs.b_2.f()) {
            return collect;
        }
        return os.m0_2.a;
    }
}
