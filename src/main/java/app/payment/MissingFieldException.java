/*
 * Thrown when a response lacks a required field; it keeps the raw response body and repeats it in
 * the message.
 */
package app.payment;

public final class MissingFieldException extends IllegalStateException {


    public final String responseBody;

    public MissingFieldException(String responseBody) {
        super("Required field is null at the response " + responseBody);
        this.responseBody = responseBody;
    }
}
