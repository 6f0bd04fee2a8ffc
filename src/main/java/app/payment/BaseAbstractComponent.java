/*
 * Empty abstract base type with no members; subclasses gain only the shared type.
 */
package app.payment;

public abstract class BaseAbstractComponent {
}
