/*
 * Use case that confirms an OTP code. It runs OtpConfirmationTask with the given request params on
 * the supplied dispatcher.
 */
package app.payment;

public final class PaymentFlowUseCase extends SuspendUseCase {
    public final OtpService otpService;

    public final EventChannel config;

    public PaymentFlowUseCase(OtpService otpService, EventChannel eventChannel) {
        this.otpService = otpService;
        this.config = eventChannel;
    }

    @Override
    public Object execute(Object obj, kotlinx.coroutines.CoroutineDispatcher context, kotlin.coroutines.Continuation continuation) {
        ConfirmOtpCodeRequestParams params = (ConfirmOtpCodeRequestParams) obj;
        // SupervisorJob(null) has no parent. Inside withContext it takes the caller's job's place,
        // so the job running the task is not a child of the caller's job.
        Object g = kotlinx.coroutines.BuildersKt.withContext(context.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), new OtpConfirmationTask(this, params, context, null), continuation);
        // The suspend marker is passed back unchanged; any other result becomes kotlin.Unit.INSTANCE.
        if (g == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return g;
        }
        return kotlin.Unit.INSTANCE;
    }
}
