/*
 * Abstract class declaring nothing; it serves purely as a common supertype.
 */
package app.payment;

public abstract class BaseEvent {
}
