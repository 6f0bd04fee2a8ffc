package app.payment;

/**
 * Runs OTP code confirmation as an OtpConfirmationTask in the given context.
 */
public final class PaymentFlowUseCase extends SuspendUseCase {
    public final OtpService otpService;

    public final EventChannel config;

    public PaymentFlowUseCase(OtpService otpService, EventChannel eventChannel) {
        this.otpService = otpService;
        this.config = eventChannel;
    }

    @Override
    public Object execute(Object obj, aw.l0_2 context, us.f_2 continuation) {
        ConfirmOtpCodeRequestParams params = (ConfirmOtpCodeRequestParams) obj;
        Object g = aw.i_2.g(context.plus(aw.z2_2.b(null, 1, null)), new OtpConfirmationTask(this, params, context, null), continuation);
        // The suspend marker is passed back unchanged; any other result becomes kotlin.Unit.INSTANCE.
        if (g == vs.b_2.f()) {
            return g;
        }
        return kotlin.Unit.INSTANCE;
    }
}
