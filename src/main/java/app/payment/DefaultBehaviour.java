/*
 * Stateless UiEvent reached through one shared INSTANCE, adding no members.
 */
package app.payment;

public final class DefaultBehaviour extends UiEvent {
    public static final DefaultBehaviour INSTANCE = new DefaultBehaviour();
}
