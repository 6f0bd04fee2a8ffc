/*
 * Adapts the shared ResultErrorDtoDeserializer to limits. getDataType() names SingleLimitDto as
 * the type of the data part, and buildResult() pairs that data with the error part into a
 * TransferLimit.
 */
package ru.dorlevan.mbdg.android.limit.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import ru.dorlevan.mbdg.android.limit.dto.SingleLimitDto;
import ru.dorlevan.mbdg.android.limit.dto.TransferLimit;

public final class SingleLimitDtoDeserializer extends ResultErrorDtoDeserializer<SingleLimitDto, TransferLimit> {

    @Override
    public Type getDataType() {
        // SingleLimitDto is not generic, so this Type is the same as SingleLimitDto.class.
        return TypeToken.get(SingleLimitDto.class).getType();
    }

    @Override
    public TransferLimit buildResult(SingleLimitDto data, ErrorResultDto error) {
        // Both arguments are handed on as received, and no check is made here for either being
        // null.
        return new TransferLimit(data, error);
    }
}
