/*
 * ResultState subtype without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class DefaultSingletonA extends ResultState {

    public static final DefaultSingletonA INSTANCE = new DefaultSingletonA();
}
