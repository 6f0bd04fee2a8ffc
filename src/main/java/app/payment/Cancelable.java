/*
 * Marker interface that adds nothing to FeatureContextHolder.
 */
package app.payment;

public interface Cancelable extends FeatureContextHolder {
}
