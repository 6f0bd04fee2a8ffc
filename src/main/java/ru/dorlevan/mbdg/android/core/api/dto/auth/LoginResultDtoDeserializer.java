/*
 * Gson deserializer for login responses, built on the shared base: a body with a "result" field is
 * parsed as LoginResponseResultDto, and the data or error is wrapped in
 * LoginResponseResultErrorDto.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

public final class LoginResultDtoDeserializer
        extends ResultErrorDtoDeserializer<LoginResponseResultDto, LoginResponseResultErrorDto> {

    @Override
    public Type getDataType() {
        return TypeToken.get(LoginResponseResultDto.class).getType();
    }

    @Override
    public LoginResponseResultErrorDto buildResult(LoginResponseResultDto dtoData, ErrorResultDto error) {
        return new LoginResponseResultErrorDto(dtoData, error);
    }

}
