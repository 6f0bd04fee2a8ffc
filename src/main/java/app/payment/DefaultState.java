/*
 * Single shared BaseState value exposed through INSTANCE, with no members.
 */
package app.payment;

public final class DefaultState extends BaseState {
    public static final DefaultState INSTANCE = new DefaultState();
}
