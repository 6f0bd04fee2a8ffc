/*
 * Another stateless singleton subclass of BaseHolder, used through INSTANCE.
 */
package app.payment;

public final class DefaultProviderTwo extends BaseHolder {
    public static final DefaultProviderTwo INSTANCE = new DefaultProviderTwo();
}
