/*
 * ErrorState carrying an integer code and a message, both fixed at construction.
 */
package app.payment;

public final class ErrorWithCode extends ErrorState {
    public final int code;
    public final String message;

    public ErrorWithCode(int i, String str) {
        this.code = i;
        this.message = str;
    }
}
