/*
 * Turns an error response DTO into a domain ErrorEntity. It returns Unknown when both the code and
 * the description are null or empty, BadRequest when a non-empty code and a current verdict both
 * exist, and ApiError otherwise.
 */
package app.payment;

import spay.sdk.data.dto.response.SPayErrorDto;
import spay.sdk.data.dto.response.SPayErrorDtoKt;
import spay.sdk.domain.model.response.ErrorEntity;

public final class SPayErrorMapper implements ErrorMapper {

    public static ErrorEntity map(SPayErrorDto errorDto) {

        if (errorDto.getErrorCode() != null && errorDto.getErrorCode().length() != 0 || errorDto.getDescription() != null && errorDto.getDescription().length() != 0) {
            // Examples: a null code with description "x" gives ApiError("13", "x"). An empty code
            // with description "x" gives ApiError("", "x"), because only null is replaced.
            return (errorDto.getErrorCode() == null || errorDto.getErrorCode().length() == 0 || SPayErrorDtoKt.findOutCurrentVerdict(errorDto) == null) ? new ErrorEntity.ApiError(
                    errorDto.getErrorCode() == null ? "13" : errorDto.getErrorCode(), errorDto.getDescription() ==
                    null ? "" : errorDto.getDescription()
            ) : new ErrorEntity.BadRequest(errorDto.getErrorCode(), errorDto.getDescription(),
                    SPayErrorDtoKt.findOutCurrentVerdict(errorDto) == null ? null :
                            SPayErrorDtoKt.findOutCurrentVerdict(errorDto).toModel()
            );
        }
        return ErrorEntity.Unknown.INSTANCE;
    }

    @Override
    public final ErrorEntity map(Object error) {
        // Casts to the DTO type, so any other error object throws ClassCastException.
        return map((SPayErrorDto) error);
    }
}
