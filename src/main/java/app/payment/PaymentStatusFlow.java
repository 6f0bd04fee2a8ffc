/*
 * Flow use case that turns a PaymentStatusRequest into a cold flow driven by PaymentStatusBlock.
 * The block receives this use case, the request and the dispatcher, and nothing runs until the
 * flow is collected.
 */
package app.payment;

public final class PaymentStatusFlow extends FlowUseCase {
    public final PaymentState logger;
    public final PaymentRepository repository;

    public PaymentStatusFlow(PaymentRepository paymentRepository, PaymentState paymentState) {
        this.repository = paymentRepository;
        this.logger = paymentState;
    }

    public final kotlinx.coroutines.flow.Flow createFlow(Object obj, kotlinx.coroutines.CoroutineDispatcher scope) {
        PaymentStatusRequest request = (PaymentStatusRequest) obj;
        return kotlinx.coroutines.flow.FlowKt.flow(new PaymentStatusBlock(this, request, scope, null));
    }
}
