/*
 * Turns a JSON response into one result object that holds either parsed data or a parsed error,
 * with the other part left null. Subclasses supply the data type and the wrapping constructor, and
 * getDataType is called only when "result" is present.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

public abstract class ResultErrorDtoDeserializer<T, R> implements JsonDeserializer<R> {

    @Override
    public R deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A body that is not an object, such as an array or a plain string, yields a result with
        // both parts null.
        if (!json.isJsonObject()) {
            return buildResult(null, null);
        }

        // Without a "result" field the body is treated as an error description
        if (!json.getAsJsonObject().has("result")) {
            return buildResult(null, context.deserialize(json, TypeToken.get(ErrorResultDto.class).getType()));
        } else {
            return buildResult(context.deserialize(json, getDataType()), null);
        }
    }

    /**
     * Must accept null for either argument, and for both at once.
     */
    public abstract R buildResult(T dtoData, ErrorResultDto error);

    public abstract Type getDataType();
}
