/*
 * Suspending use case that runs one payment request. execute casts its argument to PaymentRequest
 * and runs a ProcessPaymentBlock inside withContext on the given dispatcher. The block gets this
 * processor, and through it the repository, event channel, session store and merchant store
 * supplied at construction.
 */
package app.payment;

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
    public final Object execute(Object obj, kotlinx.coroutines.CoroutineDispatcher scope, kotlin.coroutines.Continuation continuation) {
        PaymentRequest request = (PaymentRequest) obj;
        // Runs the payment in a child context with its own supervisor job.
        Object result = kotlinx.coroutines.BuildersKt.withContext(scope.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), new ProcessPaymentBlock(this, request, scope, null), continuation);
        // A result identical to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned unchanged. Any other result becomes
        // kotlin.Unit.INSTANCE.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
