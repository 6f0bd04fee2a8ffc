/*
 * Stateless singleton implementation of ConfigKey, used through INSTANCE.
 */
package app.payment;

public final class ConfigKeyHolder implements ConfigKey {
    public static final ConfigKeyHolder INSTANCE = new ConfigKeyHolder();
}
