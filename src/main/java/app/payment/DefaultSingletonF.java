/*
 * BaseItem subtype without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class DefaultSingletonF extends BaseItem {

    public static final DefaultSingletonF INSTANCE = new DefaultSingletonF();
}
