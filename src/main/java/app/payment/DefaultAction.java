/*
 * Shared stateless instance that is both a UiEvent and a UiAction.
 */
package app.payment;

public final class DefaultAction extends UiEvent implements UiAction {
    public static final DefaultAction INSTANCE = new DefaultAction();
}
