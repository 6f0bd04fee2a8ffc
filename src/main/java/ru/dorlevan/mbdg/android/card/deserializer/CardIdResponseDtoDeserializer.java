/*
 * Configures the common deserializer for card-id replies, with CardIdRequest as the parsed data
 * class and CardIdResponse as the combined result.
 */
package ru.dorlevan.mbdg.android.card.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import sp.CardIdRequest;
import sp.CardIdResponse;

public final class CardIdResponseDtoDeserializer extends ResultErrorDtoDeserializer<CardIdRequest, CardIdResponse> {

    @Override
    public Type getDataType() {
        // Gives the concrete class so the data part is read as CardIdRequest.
        return TypeToken.get(CardIdRequest.class).getType();
    }

    @Override
    public CardIdResponse buildResult(CardIdRequest data, ErrorResultDto error) {
        // Each call builds a new response that holds whatever data and error it receives.
        return new CardIdResponse(data, error);
    }
}
