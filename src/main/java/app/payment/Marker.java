package app.payment;

/**
 * Declares an empty marker interface with no methods.
 */
public interface Marker {
}
