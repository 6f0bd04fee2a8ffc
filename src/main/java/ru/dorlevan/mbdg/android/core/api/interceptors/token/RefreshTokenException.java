/*
 * Turns an AuthTokenError from a token refresh into an ErrorResultException, so it can be handled
 * like other error results.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token;

import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.AuthTokenError;
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultWrapperDto;

public final class RefreshTokenException extends ErrorResultException {

    public RefreshTokenException(AuthTokenError error, String message) {
        // The status is fixed at 200, and the error's fields go into a new ErrorResultDto; the
        // last text quotes the code, so code E1 gives ErrorCode = 'E1'.
        super(200,
                new ErrorResultWrapperDto(new ErrorResultDto(error.getCode(),
                        error.getDebugInfo(), error.getId(), error.getMessage(), error.getStatus(),
                        error.getTimestamp())), message, null,
                "Error occurred during token refresh. ErrorCode = '" + error.getCode() + "'");
    }

}
