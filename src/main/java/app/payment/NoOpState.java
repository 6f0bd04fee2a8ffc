/*
 * Single shared PaymentEvent value with no data, exposed as INSTANCE.
 */
package app.payment;

public final class NoOpState extends PaymentEvent {
    public static final NoOpState INSTANCE = new NoOpState();
}
