/*
 * ScreenState2 subtype without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class DefaultSingletonB extends ScreenState2 {

    public static final DefaultSingletonB INSTANCE = new DefaultSingletonB();
}
