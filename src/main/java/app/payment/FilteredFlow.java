/*
 * Flow that collects its upstream through a FilteredCollector built from the downstream collector
 * and the predicate holder.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FilteredFlow implements Flow {
    public final Flow upstream;
    public final PredicateHolder predicate;

    public FilteredFlow(Flow upstream, PredicateHolder predicate) {
        this.upstream = upstream;
        this.predicate = predicate;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new FilteredCollector(collector, predicate), continuation);
        // Passes the suspension marker through so the caller suspends; any other upstream result
        // completes with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
