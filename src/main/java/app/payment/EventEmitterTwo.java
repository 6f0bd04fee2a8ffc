/*
 * Collects Event values for a LoggerBottomSheetFragment. Each unhandled event's content goes to a
 * LoggerAction bound to that fragment, and events that were already handled are skipped.
 */
package app.payment;

public final class EventEmitterTwo implements kotlinx.coroutines.flow.FlowCollector {
    public final LoggerBottomSheetFragment source;

    public EventEmitterTwo(LoggerBottomSheetFragment loggerBottomSheetFragment) {
        this.source = loggerBottomSheetFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ((Event) obj).handle(new LoggerAction(this.source));
        return kotlin.Unit.INSTANCE;
    }
}
