/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.payment;

public abstract class BaseHolder {
}
