/*
 * Another stateless singleton subclass of DefaultState, used through INSTANCE.
 */
package app.payment;

public final class DefaultProviderHolder extends DefaultState {
    public static final DefaultProviderHolder INSTANCE = new DefaultProviderHolder();
}
