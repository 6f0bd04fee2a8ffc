/*
 * Shared error event posted when network connectivity is lost.
 */
package app.payment;

public final class LostConnectionEvent implements ErrorEvent {
    public static final LostConnectionEvent INSTANCE = new LostConnectionEvent();
}
