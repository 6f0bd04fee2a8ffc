/*
 * Stateless singleton subclass of BaseHolder, used through INSTANCE.
 */
package app.payment;

public final class DefaultProvider extends BaseHolder {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
