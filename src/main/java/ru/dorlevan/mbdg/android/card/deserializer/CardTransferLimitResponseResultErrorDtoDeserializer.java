/*
 * Specialises the shared result-or-error deserializer for card transfer limits, reading data as
 * CardTransferLimitRequest and returning a CardTransferLimitResponse that carries the data
 * together with any error.
 */
package ru.dorlevan.mbdg.android.card.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import sp.CardTransferLimitRequest;
import sp.CardTransferLimitResponse;

public final class CardTransferLimitResponseResultErrorDtoDeserializer extends ResultErrorDtoDeserializer<CardTransferLimitRequest, CardTransferLimitResponse> {
    @Override
    public Type getDataType() {
        // The payload type is the class itself, since it has no generic parameters to capture.
        return TypeToken.get(CardTransferLimitRequest.class).getType();
    }

    @Override
    public CardTransferLimitResponse buildResult(CardTransferLimitRequest data, ErrorResultDto error) {
        // The result keeps the data and error exactly as they are passed in.
        return new CardTransferLimitResponse(data, error);
    }
}
