/*
 * IllegalStateException with a fixed message. The stack trace of the shared INSTANCE is captured
 * at class initialization.
 */
package app.payment;

public final class SdkNotInitializedException extends IllegalStateException {

    public static final SdkNotInitializedException INSTANCE = new SdkNotInitializedException();

    public SdkNotInitializedException() {
        super("Sdk Must Be Reinitialized");
    }
}
