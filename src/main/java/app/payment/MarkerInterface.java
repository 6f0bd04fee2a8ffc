package app.payment;

/**
 * Marker interface with no methods; implementers gain only the type.
 */
public interface MarkerInterface {
}
