/*
 * Final class with no members. PaymentApiProvider and SessionDataProvider accept it in their
 * constructors and ignore it.
 */
package app.payment;

public final class ModuleMarker {
}
