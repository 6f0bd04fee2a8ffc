/*
 * Collector that applies each emitted Boolean to the bottom sheet's cancelable setting.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CancelableCollector implements FlowCollector {
    public final BottomSheet sheet;

    public CancelableCollector(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // Unboxing throws NullPointerException on a null emission.
        boolean cancelable = (Boolean) o;
        sheet.setCancelable(cancelable);
        return Unit.INSTANCE;
    }
}
