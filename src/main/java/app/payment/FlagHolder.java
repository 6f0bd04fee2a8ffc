/*
 * Mutable holder of one boolean flag, false by default.
 */
package app.payment;

public final class FlagHolder implements Marker2 {
    public boolean flag;
}
