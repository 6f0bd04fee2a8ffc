/*
 * Single shared PaymentMode value exposed through INSTANCE, with no members.
 */
package app.payment;

public final class DefaultMode extends PaymentMode {
    public static final DefaultMode INSTANCE = new DefaultMode();
}
