/*
 * Adapts the shared ResultErrorDtoDeserializer to notification updates. getDataType() names
 * NotificationUpdateDto as the data type, and createResult() combines the data with the error part
 * into a NotificationUpdateResult.
 */
package ru.dorlevan.mbdg.android.notification.dto;

import bs.NotificationUpdateDto;
import bs.NotificationUpdateResult;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

public final class NotificationUpdateResultErrorDeserializer extends ResultErrorDtoDeserializer<NotificationUpdateDto, NotificationUpdateResult> {

    @Override
    public Type getDataType() {
        // The class is non-generic, so this Type equals NotificationUpdateDto.class.
        return TypeToken.get(NotificationUpdateDto.class).getType();
    }

    @Override
    public NotificationUpdateResult createResult(NotificationUpdateDto data, ErrorResultDto error) {
        // Passes data and error through unchanged, with no null checks made at this level.
        return new NotificationUpdateResult(data, error);
    }
}
