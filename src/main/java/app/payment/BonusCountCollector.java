/*
 * Collector that forwards each emitted number, truncated to an int, to the holder's bonus view.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BonusCountCollector implements FlowCollector {
    public final BonusViewHolder holder;

    public BonusCountCollector(BonusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // A non-Number value throws ClassCastException; a long beyond int range is narrowed.
        int count = ((Number) o).intValue();
        holder.bonusView.setBonusCount(count);
        return Unit.INSTANCE;
    }
}
