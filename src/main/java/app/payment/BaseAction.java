/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package app.payment;

public abstract class BaseAction {
}
