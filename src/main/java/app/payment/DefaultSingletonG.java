/*
 * ScreenState2 subtype without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class DefaultSingletonG extends ScreenState2 {

    public static final DefaultSingletonG INSTANCE = new DefaultSingletonG();
}
