/*
 * Flow that collects an ErrorFlowHolder upstream through a MappingEmitter wrapping the downstream
 * collector.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MappingCollector implements Flow {
    public final ErrorFlowHolder upstream;

    public MappingCollector(ErrorFlowHolder upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new MappingEmitter(collector), continuation);
        // The suspension marker is returned as is so the coroutine suspends; otherwise collection
        // ends with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
