/*
 * Collector that applies each emitted EventWrapper to a new ResultAction2 bound to the presenter
 * holder; other value types throw ClassCastException.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventEmitter2 implements FlowCollector {
    public final PresenterHolder holder;

    public EventEmitter2(PresenterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        ((EventWrapper) o).apply(new ResultAction2(holder));
        return Unit.INSTANCE;
    }
}
