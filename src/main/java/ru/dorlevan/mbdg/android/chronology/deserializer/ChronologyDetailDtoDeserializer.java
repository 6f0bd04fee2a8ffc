/*
 * Adapts the common deserializer to operation detail replies, with ChronologyDetailRequest as the
 * type of the parsed data and OperationDetails as the object that holds that data and any error.
 */
package ru.dorlevan.mbdg.android.chronology.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import ru.dorlevan.mbdg.android.chronology.dto.ChronologyDetailRequest;
import ru.dorlevan.mbdg.android.chronology.dto.OperationDetails;

public final class ChronologyDetailDtoDeserializer extends ResultErrorDtoDeserializer<ChronologyDetailRequest, OperationDetails> {
    @Override
    public Type getDataType() {
        // This Type tells the base deserializer which class to build from the data section.
        return TypeToken.get(ChronologyDetailRequest.class).getType();
    }

    @Override
    public OperationDetails buildResult(ChronologyDetailRequest data, ErrorResultDto error) {
        // Each call wraps the given pair without any checks or conversion.
        return new OperationDetails(data, error);
    }
}
