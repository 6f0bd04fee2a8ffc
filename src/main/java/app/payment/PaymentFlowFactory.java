/*
 * Creates a new PaymentFlow on every a() call, and each one wraps the same delegate given at
 * construction.
 */
package app.payment;

public final class PaymentFlowFactory implements e70.b_2 {
    public final PaymentFlowDelegate delegate;

    public PaymentFlowFactory(PaymentFlowDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final e70.a_2 a() {
        return new PaymentFlow(delegate);
    }
}
