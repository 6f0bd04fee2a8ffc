/*
 * Empty interface declaring no methods, so implementing it adds no obligations.
 */
package app.payment;

public interface SdkMarkerInterface {
}
