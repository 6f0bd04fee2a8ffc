/*
 * Single shared PayState value exposed through INSTANCE, with no members.
 */
package app.payment;

public final class DefaultMarker extends PayState {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
