/*
 * Single shared component value exposed through INSTANCE, with no members.
 */
package app.payment;

public final class DefaultComponent extends BaseAbstractComponent {
    public static final DefaultComponent INSTANCE = new DefaultComponent();
}
