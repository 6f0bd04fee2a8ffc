/*
 * Final class with no members; it carries only its type.
 */
package app.payment;

public final class EmptyMarker2 {
}
