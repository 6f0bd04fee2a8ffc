/*
 * Illegal-state exception with a fixed message for a missing payment id.
 */
package app.payment;

public final class PaymentIdMissingException extends IllegalStateException {
    public PaymentIdMissingException() {
        super("PaymentId is null");
    }
}
