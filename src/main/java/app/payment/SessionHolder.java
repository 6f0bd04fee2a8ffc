/*
 * BaseAbstractHolder subtype holding one PaymentState fixed at construction.
 */
package app.payment;

public final class SessionHolder extends BaseAbstractHolder {
    public final PaymentState session;

    public SessionHolder(PaymentState session) {
        this.session = session;
    }
}
