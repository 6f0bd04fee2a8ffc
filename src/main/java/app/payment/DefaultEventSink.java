/*
 * Stateless EventSink reached through its shared INSTANCE, adding no members.
 */
package app.payment;

public final class DefaultEventSink implements EventSink {
    public static final DefaultEventSink INSTANCE = new DefaultEventSink();
}
