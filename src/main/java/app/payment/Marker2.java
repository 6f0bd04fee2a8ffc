/*
 * Interface with no methods; implementing it adds only a type.
 */
package app.payment;

public interface Marker2 {
}
