/*
 * Single shared HolderType value exposed through INSTANCE, with no members.
 */
package app.payment;

public final class DefaultHolder implements HolderType {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
