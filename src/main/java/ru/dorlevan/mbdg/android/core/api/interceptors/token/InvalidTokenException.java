/*
 * IOException that wraps the underlying cause and also keeps the token value involved.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token;

import java.io.IOException;

public final class InvalidTokenException extends IOException {

    private final String token;

    public InvalidTokenException(String token, Throwable throwable) {
        super(throwable);
        this.token = token;
    }

}
