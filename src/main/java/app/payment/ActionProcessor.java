/*
 * Runs a payment request as a suspending operation. execute casts its input to PaymentRequest and
 * runs a RetryPaymentJob inside withContext. The job is built from this processor, the request and
 * the dispatcher, and the context is that dispatcher plus a new SupervisorJob.
 */
package app.payment;

public final class ActionProcessor extends BaseInteractor {
    public final PaymentRepository store;
    public final EventChannel session;

    public ActionProcessor(PaymentRepository paymentRepository, SessionToken sessionToken, EventChannel eventChannel, PaymentState paymentState) {
        this.store = paymentRepository;
        this.session = eventChannel;
    }

    @Override
    public final Object execute(Object obj, kotlinx.coroutines.CoroutineDispatcher scope, kotlin.coroutines.Continuation continuation) {
        PaymentRequest paymentRequest = (PaymentRequest) obj;
        Object g = kotlinx.coroutines.BuildersKt.withContext(scope.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), new RetryPaymentJob(this, paymentRequest, scope, null), continuation);
        // When withContext suspends, the suspension marker is passed up unchanged; otherwise the
        // caller gets Unit, whatever the block produced.
        return g == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? g : kotlin.Unit.INSTANCE;
    }
}
