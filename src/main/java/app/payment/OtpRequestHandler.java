/*
 * Runs an OTP binding request as a suspending operation. execute casts its input to
 * PayBindingOtpRequestBody and runs an OtpBindingJob inside withContext. The job is built from
 * this handler, the body and the dispatcher, and the context is the dispatcher plus a new
 * SupervisorJob.
 */
package app.payment;

import spay.sdk.domain.model.request.PayBindingOtpRequestBody;

public final class OtpRequestHandler extends BaseInteractor {
    public final PaymentRepository repository;
    public final EventChannel session;

    public OtpRequestHandler(PaymentRepository paymentRepository, EventChannel eventChannel) {
        this.repository = paymentRepository;
        this.session = eventChannel;
    }

    @Override
    public final Object execute(Object obj, kotlinx.coroutines.CoroutineDispatcher scope, kotlin.coroutines.Continuation continuation) {
        PayBindingOtpRequestBody payBindingOtpRequestBody = (PayBindingOtpRequestBody) obj;
        Object g = kotlinx.coroutines.BuildersKt.withContext(scope.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), new OtpBindingJob(this, payBindingOtpRequestBody, scope, null), continuation);
        // Unit is returned once the block completes; if it suspends, the suspension marker is
        // passed up instead.
        return g == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? g : kotlin.Unit.INSTANCE;
    }
}
