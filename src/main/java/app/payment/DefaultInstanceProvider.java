/*
 * Stateless singleton subclass of DefaultState, used through INSTANCE.
 */
package app.payment;

public final class DefaultInstanceProvider extends DefaultState {
    public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();
}
