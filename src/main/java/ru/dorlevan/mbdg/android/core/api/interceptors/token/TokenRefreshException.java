/*
 * IOException that only wraps the cause of a failed token refresh.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token;

import java.io.IOException;

public final class TokenRefreshException extends IOException {
    public TokenRefreshException(Throwable throwable) {
        super(throwable);
    }
}
