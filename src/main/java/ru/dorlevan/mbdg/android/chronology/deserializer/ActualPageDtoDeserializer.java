/*
 * Connects actual-page responses to the shared result-or-error deserializer, reading data as
 * ActualPageRequest and returning an ActualPageResponse with any error attached.
 */
package ru.dorlevan.mbdg.android.chronology.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import yp.ActualPageRequest;
import yp.ActualPageResponse;

public final class ActualPageDtoDeserializer extends ResultErrorDtoDeserializer<ActualPageRequest, ActualPageResponse> {
    @Override
    public Type getDataType() {
        // The class itself is the Type because no generic arguments are involved.
        return TypeToken.get(ActualPageRequest.class).getType();
    }

    @Override
    public ActualPageResponse buildResult(ActualPageRequest data, ErrorResultDto error) {
        // The data and the error go straight into the new response.
        return new ActualPageResponse(data, error);
    }
}
