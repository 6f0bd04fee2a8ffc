/*
 * Single shared OptionsSource value exposed through INSTANCE, with no members.
 */
package app.payment;

public final class DefaultOptions implements OptionsSource {
    public static final DefaultOptions INSTANCE = new DefaultOptions();
}
