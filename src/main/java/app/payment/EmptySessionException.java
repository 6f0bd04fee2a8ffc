package app.payment;

/**
 * Thrown when the session id data is empty.
 */
public final class EmptySessionException extends IllegalArgumentException {
    /**
     * Shared instance. Its stack trace is captured once, when the instance is created at class
     * load.
     */
    public static final EmptySessionException INSTANCE = new EmptySessionException();

    public EmptySessionException() {
        super("SessionId data is empty");
    }
}
