/*
 * IllegalStateException with a fixed message saying EncryptedSharedPreferences is not initialized.
 * A shared INSTANCE exists, but the public constructor can still create others.
 */
package app.payment;

public final class UninitializedPreferencesException extends IllegalStateException {
    public static final UninitializedPreferencesException INSTANCE = new UninitializedPreferencesException();

    public UninitializedPreferencesException() {
        super("EncryptedSharedPreferences is not initialized");
    }
}
