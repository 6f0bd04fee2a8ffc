/*
 * Gson deserializer for auth-code responses: the shared base decides whether the body holds data
 * or an error, and this subclass names AuthCodeDataResultDto as the data type and wraps both parts
 * in AuthCodeResultErrorDto.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

public final class AuthCodeResultDtoDeserializer
        extends ResultErrorDtoDeserializer<AuthCodeDataResultDto, AuthCodeResultErrorDto> {

    @Override
    public Type getDataType() {
        return TypeToken.get(AuthCodeDataResultDto.class).getType();
    }

    @Override
    public AuthCodeResultErrorDto buildResult(AuthCodeDataResultDto dtoData, ErrorResultDto error) {
        return new AuthCodeResultErrorDto(dtoData, error);
    }

}
