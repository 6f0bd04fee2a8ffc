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
    public final Object execute(Object obj, aw.l0_2 scope, us.f_2 continuation) {
        PayBindingOtpRequestBody payBindingOtpRequestBody = (PayBindingOtpRequestBody) obj;
        // OtpBindingJob receives this handler, so it can reach repository and session.
        Object g = aw.i_2.g(scope.plus(aw.z2_2.b(null, 1, null)), new OtpBindingJob(this, payBindingOtpRequestBody, scope, null), continuation);
        return g == vs.b_2.f() ? g : kotlin.Unit.INSTANCE;
    }
}
