/*
 * Stateless singleton subclass of InstanceState, used through INSTANCE.
 */
package app.payment;

public final class DefaultInstanceHolder extends InstanceState {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
