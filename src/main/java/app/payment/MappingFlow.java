/*
 * Flow that forwards its upstream into the downstream collector through an EmitterFlow wrapper.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MappingFlow implements Flow {
    public final Flow upstream;

    public MappingFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new EmitterFlow(collector), continuation);
        // Returning COROUTINE_SUSPENDED unchanged is what lets the caller suspend; any completed
        // result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
