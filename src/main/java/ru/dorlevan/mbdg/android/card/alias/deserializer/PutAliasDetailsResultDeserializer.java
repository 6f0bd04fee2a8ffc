/*
 * Links alias-details responses to their typed result: the data part is read as PutAliasDetails,
 * and that data and any error are wrapped in a PutAliasDetailsResult.
 */
package ru.dorlevan.mbdg.android.card.alias.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import rp.PutAliasDetails;
import rp.PutAliasDetailsResult;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

public final class PutAliasDetailsResultDeserializer extends ResultErrorDtoDeserializer<PutAliasDetails, PutAliasDetailsResult> {
    @Override
    public Type getDataType() {
        // For a plain non-generic class, TypeToken yields the class itself as the Type.
        return TypeToken.get(PutAliasDetails.class).getType();
    }

    @Override
    public PutAliasDetailsResult buildResult(PutAliasDetails data, ErrorResultDto error) {
        // Both arguments go into the result unchanged, and this code adds no null checks.
        return new PutAliasDetailsResult(data, error);
    }

}
