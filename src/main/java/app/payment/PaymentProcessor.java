package app.payment;

/**
 * logger holds the EventChannel and errorReporter holds the MerchantStore.
 */
public final class PaymentProcessor extends SuspendUseCase {
    public final MerchantStore errorReporter;
    public final PaymentRepository repository;
    public final SessionStore sessionStore;
    public final EventChannel logger;

    public PaymentProcessor(PaymentRepository paymentRepository, EventChannel eventChannel, SessionStore store, MerchantStore merchantStore) {
        this.repository = paymentRepository;
        this.logger = eventChannel;
        this.sessionStore = store;
        this.errorReporter = merchantStore;
    }

    @Override
    public final Object execute(Object obj, aw.l0_2 scope, us.f_2 continuation) {
        // The input must be a PaymentRequest, or this cast throws ClassCastException.
        PaymentRequest request = (PaymentRequest) obj;
        // Runs the payment in a child context with its own supervisor job.
        Object result = aw.i_2.g(scope.plus(aw.z2_2.b(null, 1, null)), new ProcessPaymentBlock(this, request, scope, null), continuation);
        // A result identical to vs.b_2.f() is returned unchanged. Any other result becomes
        // kotlin.Unit.INSTANCE.
        if (result == vs.b_2.f()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
