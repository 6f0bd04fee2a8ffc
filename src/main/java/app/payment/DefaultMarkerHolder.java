/*
 * Stateless singleton implementation of MarkerType, used through INSTANCE.
 */
package app.payment;

public final class DefaultMarkerHolder implements MarkerType {
    public static final DefaultMarkerHolder INSTANCE = new DefaultMarkerHolder();
}
