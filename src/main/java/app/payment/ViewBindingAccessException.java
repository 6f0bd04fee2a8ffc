/*
 * Exception for reading a view binding outside its lifecycle, with a fixed message and a shared
 * INSTANCE.
 */
package app.payment;

public final class ViewBindingAccessException extends IllegalStateException {

    public static final ViewBindingAccessException INSTANCE = new ViewBindingAccessException();

    public ViewBindingAccessException() {
        super("Trying to access viewBinding outside of lifecycle");
    }
}
