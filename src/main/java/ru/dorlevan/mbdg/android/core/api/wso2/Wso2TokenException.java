/*
 * IOException that records an integer status, an error string, a Wso2Response and a description in
 * addition to its message.
 */
package ru.dorlevan.mbdg.android.core.api.wso2;

import java.io.IOException;

import ru.dorlevan.mbdg.android.core.api.wso2.Wso2Response;

public final class Wso2TokenException extends IOException {

    private final int status;
    private final String error;
    private final Wso2Response response;
    private final String description;

    /**
     * Each argument is stored in the field of the same name, and message goes to the superclass.
     */
    public Wso2TokenException(int status, String error, Wso2Response response, String description,
                              String message) {
        super(message);

        this.status = status;
        this.error = error;
        this.response = response;
        this.description = description;
    }

}
