/*
 * Collector exception for provider failures, with an empty code and number -1, optionally wrapping
 * a cause.
 */
package app.device;

import androidx.annotation.Nullable;

public class ProviderException extends CollectorException {
    ProviderException(@Nullable String message) {
        super(message, "", -1);
    }

    public ProviderException(String message, Throwable cause) {
        super(message, cause, "", -1);
    }
}
