/*
 * Shared singleton BaseState subclass; declares only its INSTANCE field.
 */
package app.payment;

public final class DefaultState2 extends BaseState {
    public static final DefaultState2 INSTANCE = new DefaultState2();
}
