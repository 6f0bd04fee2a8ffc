/*
 * Adapts the shared ResultErrorDtoDeserializer to notification lists. getDataType() tells it to
 * read the data part as NotificationsDataDto, and createResult() merges that with the error part
 * into a NotificationsDataResult.
 */
package ru.dorlevan.mbdg.android.notification.dto;

import bs.NotificationsDataDto;
import bs.NotificationsDataResult;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

public final class NotificationsDataDtoDeserializer extends ResultErrorDtoDeserializer<NotificationsDataDto, NotificationsDataResult> {

    @Override
    public Type getDataType() {
        // Since NotificationsDataDto has no type parameters, this is just its Class as a Type.
        return TypeToken.get(NotificationsDataDto.class).getType();
    }

    @Override
    public NotificationsDataResult createResult(NotificationsDataDto data, ErrorResultDto error) {
        // Both parts are forwarded as given, and either may be whatever the base class passes.
        return new NotificationsDataResult(data, error);
    }
}
