package app.payment;

/**
 * Marker interface; it declares no methods, so any class may implement it.
 */
public interface PayStep {
}
