/*
 * Collector that applies each emitted EventWrapper to a new ResultAction bound to the emitter
 * holder; other value types throw ClassCastException.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultEmitter implements FlowCollector {
    public final EmitterHolder holder;

    public ResultEmitter(EmitterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        ((EventWrapper) o).apply(new ResultAction(holder));
        return Unit.INSTANCE;
    }
}
