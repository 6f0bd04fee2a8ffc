/*
 * Checked exception that holds a status code, an error code and error text besides its message,
 * each read through a getter.
 */
package ru.dorlevan.mbdg.android.core.api.transport;

import java.io.Serializable;

public final class NetworkException extends Exception implements Serializable {

    public final String getErrorText() {
        return this.errorText;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    private final String errorCode;
    private final String errorText;
    private final int statusCode;

    /**
     * The arguments run status, text, code, message, which is not the field order; swapping the
     * two String arguments would still compile.
     */
    public NetworkException(int statusCode, String errorText,
                            String errorCode, String message) {
        super(message);

        this.statusCode = statusCode;
        this.errorText = errorText;
        this.errorCode = errorCode;
    }

}
