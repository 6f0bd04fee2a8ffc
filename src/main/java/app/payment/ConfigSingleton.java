/*
 * PaymentEvent subtype without fields, exposed as a single shared INSTANCE.
 */
package app.payment;

public final class ConfigSingleton extends PaymentEvent {
    public static final ConfigSingleton INSTANCE = new ConfigSingleton();
}
