/*
 * PaymentEvent subtype without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class DefaultSingletonD extends PaymentEvent {

    public static final DefaultSingletonD INSTANCE = new DefaultSingletonD();
}
