package app.payment;

public final class FlowUseCase extends SuspendUseCase {
    public final ApiService source;
    public final Tagged tagged;
    public final EventChannel eventChannel;
    public final PaymentState paymentState;
    public final MerchantStore featureFlags;
    public final StateMarker stateMarker;

    public FlowUseCase(ApiService source, Tagged tagged, EventChannel eventChannel, PaymentState paymentState, MerchantStore featureFlags, StateMarker stateMarker) {
        this.source = source;
        this.tagged = tagged;
        this.eventChannel = eventChannel;
        this.paymentState = paymentState;
        this.featureFlags = featureFlags;
        this.stateMarker = stateMarker;
    }

    @Override
    public final Object execute(Object o, kotlinx.coroutines.CoroutineDispatcher coroutineContext, kotlin.coroutines.Continuation continuation) {
        // The input must be a PaymentRequest. Any other type fails the cast.
        PaymentRequest request = (PaymentRequest) o;
        // The block runs in the caller's context plus the element made by SupervisorJob(). The caller's
        // continuation resumes with the block's outcome.
        Object result = kotlinx.coroutines.BuildersKt.withContext(coroutineContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), new FlowUseCaseBlock(this, request, coroutineContext, null), continuation);
        // The value of kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() passes through as is. Any other result becomes kotlin.Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
}
