/*
 * Flow that wraps an upstream flow and routes every value through a MappingCollector before it
 * reaches the downstream collector.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlowCollector implements Flow {

    public final Flow upstream;

    public MappingFlowCollector(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {

        Object collected = upstream.collect(new MappingCollector(flowCollector), continuation);
        // The suspension marker is passed back unchanged so the coroutine can resume later;
        // otherwise collection has finished and Unit is returned.
        if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collected;
        }
        return Unit.INSTANCE;
    }
}
