/*
 * Flow adapter that collects the source StateFlow through a MappingCollector wrapped around the
 * downstream collector.
 */
package app.payment;

public final class CollectorWrapper implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.StateFlow source;

    public CollectorWrapper(kotlinx.coroutines.flow.StateFlow stateFlow) {
        this.source = stateFlow;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Each collect call builds its own MappingCollector. The suspend marker is returned
        // unchanged, and any other result as Unit.
        Object collect = this.source.collect(new MappingCollector(flowCollector), continuation);
        if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
