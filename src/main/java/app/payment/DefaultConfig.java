/*
 * Shared singleton BaseConfig subclass with no members of its own.
 */
package app.payment;

public final class DefaultConfig extends BaseConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}
