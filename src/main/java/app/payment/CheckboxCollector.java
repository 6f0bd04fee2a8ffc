/*
 * Collector that sets the holder's checkbox checked state from each emitted Boolean; a null
 * emission throws on unboxing.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CheckboxCollector implements FlowCollector {
    public final CheckboxHolder holder;

    public CheckboxCollector(CheckboxHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        boolean checked = (Boolean) o;
        holder.checkbox.setChecked(checked);
        return Unit.INSTANCE;
    }
}
