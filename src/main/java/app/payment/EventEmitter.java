/*
 * Collects Event values for a CountdownFragment. Each event's content goes to a CountdownAction
 * bound to that fragment, but only the first time that event is handled.
 */
package app.payment;

public final class EventEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final CountdownFragment receiver;

    public EventEmitter(CountdownFragment countdownFragment) {
        this.receiver = countdownFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ((Event) obj).handle(new CountdownAction(this.receiver));
        return kotlin.Unit.INSTANCE;
    }
}
