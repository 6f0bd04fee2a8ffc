/*
 * Gson deserializer for auth-token responses: the base class chooses between data and error, and
 * this subclass names AuthTokenDataResultDto as the data type and wraps the pair in
 * AuthTokenResultErrorDto.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

public final class AuthTokenResultDtoDeserializer
        extends ResultErrorDtoDeserializer<AuthTokenDataResultDto, AuthTokenResultErrorDto> {

    @Override
    public Type getDataType() {
        return TypeToken.get(AuthTokenDataResultDto.class).getType();
    }

    @Override
    public AuthTokenResultErrorDto buildResult(AuthTokenDataResultDto dtoData, ErrorResultDto error) {
        return new AuthTokenResultErrorDto(dtoData, error);
    }

}
