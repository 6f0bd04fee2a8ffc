/*
 * MarkerInterface implementation without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class DefaultSingletonE implements MarkerInterface {

    public static final DefaultSingletonE INSTANCE = new DefaultSingletonE();
}
