/*
 * Adapts the shared result-or-error deserializer to card details, with CardDetailRequest as the
 * payload type and CardDetail as the object returned.
 */
package ru.dorlevan.mbdg.android.card.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import ru.dorlevan.mbdg.android.card.dto.CardDetail;
import ru.dorlevan.mbdg.android.card.dto.CardDetailRequest;

public final class CardDetailsDtoDeserializer extends ResultErrorDtoDeserializer<CardDetailRequest, CardDetail> {

    @Override
    public Type getDataType() {
        // This Type tells the base deserializer which class the data section should become.
        return TypeToken.get(CardDetailRequest.class).getType();
    }

    @Override
    public CardDetail buildResult(CardDetailRequest data, ErrorResultDto error) {
        // The payload and the error are paired in one object, with no checks or conversion here.
        return new CardDetail(data, error);
    }
}
