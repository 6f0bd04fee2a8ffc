/*
 * Collects events and lets each one act on a new ClickHandlerEvent that wraps the payment handler;
 * it never suspends and always returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ClickEmitter implements FlowCollector<Event> {
    public final PaymentHandler handler;

    public ClickEmitter(PaymentHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object emit(Event event, Continuation<? super Unit> continuation) {
        event.handle(new ClickHandlerEvent(handler));
        return Unit.INSTANCE;
    }
}
