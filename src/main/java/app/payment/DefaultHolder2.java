/*
 * Stateless singleton subclass of BaseMarker, used through INSTANCE.
 */
package app.payment;

public final class DefaultHolder2 extends BaseMarker {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
