/*
 * PaymentEvent with no state of its own, reached through its shared INSTANCE.
 */
package app.payment;

public final class DefaultValidator extends PaymentEvent {
    public static final DefaultValidator INSTANCE = new DefaultValidator();
}
