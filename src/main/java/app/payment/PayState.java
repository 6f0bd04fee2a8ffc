package app.payment;

/**
 * Empty abstract base type; it declares no state or methods.
 */
public abstract class PayState {
}
