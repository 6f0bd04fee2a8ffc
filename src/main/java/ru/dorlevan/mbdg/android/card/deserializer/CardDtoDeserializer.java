/*
 * Plugs card-list responses into the shared result-or-error deserializer, reading the data as
 * CardList and returning it with any error as CardTransferResult.
 */
package ru.dorlevan.mbdg.android.card.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import ru.dorlevan.mbdg.android.card.dto.CardList;
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult;

public final class CardDtoDeserializer extends ResultErrorDtoDeserializer<CardList, CardTransferResult> {
    @Override
    public Type getDataType() {
        // The class itself serves as the Type because CardList has no type arguments.
        return TypeToken.get(CardList.class).getType();
    }

    @Override
    public CardTransferResult buildResult(CardList data, ErrorResultDto error) {
        // This is a plain constructor call, and any null data or error is passed on unchanged.
        return new CardTransferResult(data, error);
    }
}
