/*
 * DynamicSpec adding no fields or methods, reached through its INSTANCE.
 */
package app.payment;

public final class DefaultSpec extends DynamicSpec {
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
