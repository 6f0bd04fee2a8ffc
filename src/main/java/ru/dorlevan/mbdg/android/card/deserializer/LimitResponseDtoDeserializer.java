/*
 * Sets up the shared deserializer for operation limits, reading the data part as LimitRequest and
 * returning a CardOperationLimit that holds the data alongside any error.
 */
package ru.dorlevan.mbdg.android.card.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import ru.dorlevan.mbdg.android.card.dto.CardOperationLimit;
import ru.dorlevan.mbdg.android.card.dto.LimitRequest;

public final class LimitResponseDtoDeserializer extends ResultErrorDtoDeserializer<LimitRequest,CardOperationLimit> {
    @Override
    public Type getDataType() {
        // For this non-generic class, TypeToken simply returns LimitRequest itself as the Type.
        return TypeToken.get(LimitRequest.class).getType();
    }

    @Override
    public CardOperationLimit buildResult(LimitRequest data, ErrorResultDto error) {
        // A new result is built on every call from the given data and error.
        return new CardOperationLimit(data, error);
    }
}
