/*
 * Built on ResultErrorDtoDeserializer: a body with a "result" field is parsed as
 * ChatSettingsEnvelopeDto, a body without it as ErrorResultDto, and the pair is wrapped in
 * ChatSettingsResultDto.
 */
package ru.dorlevan.mbdg.android.dialog.omnichat.dto.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import omnichatdto.ChatSettingsEnvelopeDto;
import omnichatdto.ChatSettingsResultDto;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

/**
 * Десериализация ответа с настройками чата.
 */
public final class ChatSettingsEnvelopeDtoDeserializer
        extends ResultErrorDtoDeserializer<ChatSettingsEnvelopeDto, ChatSettingsResultDto> {

    @Override
    public Type getDataType() {
        return TypeToken.get(ChatSettingsEnvelopeDto.class).getType();
    }

    /**
     * At most one of dto_data and error is set, and both are null when the body is not a JSON
     * object.
     */
    @Override
    public ChatSettingsResultDto buildResult(ChatSettingsEnvelopeDto dto_data,
                                             ErrorResultDto error) {
        return new ChatSettingsResultDto(dto_data, error);
    }

}
