/*
 * Abstract class without members; it cannot be instantiated, only extended.
 */
package app.payment;

public abstract class BaseMarker {
}
