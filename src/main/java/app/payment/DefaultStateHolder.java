/*
 * Stateless singleton subclass of PayState, used through INSTANCE.
 */
package app.payment;

public final class DefaultStateHolder extends PayState {
    public static final DefaultStateHolder INSTANCE = new DefaultStateHolder();
}
