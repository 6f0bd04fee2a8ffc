/*
 * Lets the common deserializer handle limit-change replies, with ChangeLimitRequest as the data
 * class and ChangeLimitResponse as the result that also holds any error.
 */
package ru.dorlevan.mbdg.android.card.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import sp.ChangeLimitRequest;
import sp.ChangeLimitResponse;

public final class ChangeLimitResponseDtoDeserializer extends ResultErrorDtoDeserializer<ChangeLimitRequest, ChangeLimitResponse> {
    @Override
    public Type getDataType() {
        // This Type tells the base class which class the data section maps to.
        return TypeToken.get(ChangeLimitRequest.class).getType();
    }

    @Override
    public ChangeLimitResponse buildResult(ChangeLimitRequest data, ErrorResultDto error) {
        // The data and error are stored together without any filtering.
        return new ChangeLimitResponse(data, error);
    }
}
