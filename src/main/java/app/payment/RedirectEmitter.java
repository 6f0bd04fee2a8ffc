package app.payment;

import spay.sdk.RedirectActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that hands each event a RedirectAction for the redirect activity.
 */
public final class RedirectEmitter implements FlowCollector<Event> {
    public final RedirectActivity activity;

    public RedirectEmitter(RedirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object emit(Event event, Continuation<? super Unit> continuation) {
        // Each event receives a new RedirectAction bound to the same activity.
        event.handle(new RedirectAction(activity));
        return Unit.INSTANCE;
    }
}
