/*
 * Single shared BaseInstance value exposed through INSTANCE, with no members.
 */
package app.payment;

public final class DefaultInstance extends BaseInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
