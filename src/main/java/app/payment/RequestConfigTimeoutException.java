/*
 * Exception for request config timeouts with a fixed message, also offered as a shared INSTANCE
 * whose stack trace is captured once.
 */
package app.payment;

public final class RequestConfigTimeoutException extends IllegalArgumentException {

    public static final RequestConfigTimeoutException INSTANCE = new RequestConfigTimeoutException();

    public RequestConfigTimeoutException() {
        super("Request Config Timeout Exception");
    }
}
