/*
 * MessageState subtype without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class DefaultSingletonC extends MessageState {

    public static final DefaultSingletonC INSTANCE = new DefaultSingletonC();
}
