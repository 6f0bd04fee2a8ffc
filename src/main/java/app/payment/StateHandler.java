/*
 * Runs ConfirmBindingOtpLambda for a channel event on the given dispatcher, combined with a new
 * supervisor job.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;

public final class StateHandler extends SuspendUseCase {
    public final PaymentStep step;
    public final EventChannel events;

    public StateHandler(PaymentStep step, EventChannel events) {
        this.step = step;
        this.events = events;
    }

    @Override
    public Object execute(Object channelEvent, kotlinx.coroutines.CoroutineDispatcher coroutineContext, Continuation<? super Unit> continuation) {
        Object result;
        // The supervisor job stops a failing child from cancelling its siblings inside this block.
        // The event must be a ChannelEvent, or the cast throws.
        result = BuildersKt.withContext(coroutineContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)),
                new ConfirmBindingOtpLambda(this, (ChannelEvent) channelEvent, coroutineContext, null), continuation);
        // A suspended marker is passed up unchanged so the coroutine machinery can resume; a
        // finished call returns Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
