/*
 * Abstract base type for payment events; it declares no members of its own.
 */
package app.payment;

public abstract class PaymentEvent {
}
