package app.payment;

/**
 * Provides one shared EmptyPaymentEvent instance as a PaymentEvent subtype.
 */
public final class EmptyPaymentEvent extends PaymentEvent {
    public static final EmptyPaymentEvent INSTANCE = new EmptyPaymentEvent();
}
