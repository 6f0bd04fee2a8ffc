/*
 * Shared argument exception for a null config; its stack trace is captured once, when INSTANCE is
 * created.
 */
package app.payment;

public final class MissingConfigException extends IllegalArgumentException {
    public static final MissingConfigException INSTANCE = new MissingConfigException();

    public MissingConfigException() {
        super("Config is null");
    }
}
