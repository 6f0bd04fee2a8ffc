/*
 * ActionState subtype without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class DefaultSingletonH extends ActionState {

    public static final DefaultSingletonH INSTANCE = new DefaultSingletonH();
}
