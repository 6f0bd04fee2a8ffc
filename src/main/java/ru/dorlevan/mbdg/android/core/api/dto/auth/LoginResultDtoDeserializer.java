package ru.dorlevan.mbdg.android.core.api.dto.auth;

import java.lang.reflect.Type;

import typeinfo.TypeHolder;

import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

/**
 * Wraps a login response in LoginResponseResultErrorDto; a body with a "result" field becomes
 * data, otherwise an error.
 */
public final class LoginResultDtoDeserializer
        extends ResultErrorDtoDeserializer<LoginResponseResultDto, LoginResponseResultErrorDto> {

    @Override
    public Type getDataType() {
        return TypeHolder.of(LoginResponseResultDto.class).getType();
    }

    @Override
    public LoginResponseResultErrorDto buildResult(LoginResponseResultDto dtoData, ErrorResultDto error) {
        return new LoginResponseResultErrorDto(dtoData, error);
    }

}
