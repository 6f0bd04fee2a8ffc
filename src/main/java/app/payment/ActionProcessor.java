package app.payment;

public final class ActionProcessor extends BaseInteractor {
    public final PaymentRepository store;
    public final EventChannel session;

    public ActionProcessor(PaymentRepository paymentRepository, SessionToken sessionToken, EventChannel eventChannel, PaymentState paymentState) {
        this.store = paymentRepository;
        this.session = eventChannel;
    }

    /**
     * Input must be a PaymentRequest; any other type throws ClassCastException.
     */
    @Override
    public final Object execute(Object obj, aw.l0_2 scope, us.f_2 continuation) {
        PaymentRequest paymentRequest = (PaymentRequest) obj;
        // RetryPaymentJob receives this processor, the request and the original scope besides the
        // combined context.
        Object g = aw.i_2.g(scope.plus(aw.z2_2.b(null, 1, null)), new RetryPaymentJob(this, paymentRequest, scope, null), continuation);
        return g == vs.b_2.f() ? g : kotlin.Unit.INSTANCE;
    }
}
