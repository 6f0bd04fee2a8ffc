/*
 * Built on ResultErrorDtoDeserializer: a body with a "result" field is parsed as
 * OmniTokenEnvelopeDto, otherwise as ErrorResultDto, and the pair is wrapped in
 * OmniTokenResultDto.
 */
package ru.dorlevan.mbdg.android.dialog.omnichat.dto.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import omnichatdto.OmniTokenEnvelopeDto;
import omnichatdto.OmniTokenResultDto;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

/**
 * Десериализация ответа с токеном для чата.
 */
public final class OmniTokenEnvelopeDtoDeserializer
        extends ResultErrorDtoDeserializer<OmniTokenEnvelopeDto, OmniTokenResultDto> {

    @Override
    public Type getDataType() {
        return TypeToken.get(OmniTokenEnvelopeDto.class).getType();
    }

    /**
     * At most one argument is non-null, and both are null for a body that is not a JSON object.
     */
    @Override
    public OmniTokenResultDto buildResult(OmniTokenEnvelopeDto dto_data, ErrorResultDto error) {
        return new OmniTokenResultDto(dto_data, error);
    }

}
