package app.payment;

/**
 * Provides one shared DefaultPaymentEvent instance as a PaymentEvent subtype.
 */
public final class DefaultPaymentEvent extends PaymentEvent {
    public static final DefaultPaymentEvent INSTANCE = new DefaultPaymentEvent();
}
