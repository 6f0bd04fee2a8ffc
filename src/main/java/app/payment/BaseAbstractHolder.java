/*
 * Empty abstract base type with no members; it only gives subclasses a common type.
 */
package app.payment;

public abstract class BaseAbstractHolder {
}
