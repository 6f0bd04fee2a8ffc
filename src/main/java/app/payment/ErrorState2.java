/*
 * Result state carrying an error message string that is set once at construction.
 */
package app.payment;

public final class ErrorState2 extends ResultState {

    public final String message;

    public ErrorState2(String message) {
        this.message = message;
    }

}
