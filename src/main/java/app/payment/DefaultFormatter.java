/*
 * BaseAbstractComponent with no members of its own, shared via INSTANCE.
 */
package app.payment;

public final class DefaultFormatter extends BaseAbstractComponent {
    public static final DefaultFormatter INSTANCE = new DefaultFormatter();
}
