package app.payment;

/**
 * Marker interface with no methods, implemented by DeprecationStatus.
 */
public interface Feature {
}
