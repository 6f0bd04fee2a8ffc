/*
 * Configures the shared deserializer for operation history pages, reading the data as
 * OperationPage and returning an OperationHistoryItem that holds that page and any error.
 */
package ru.dorlevan.mbdg.android.chronology.deserializer;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultErrorDtoDeserializer;
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto;

import ru.dorlevan.mbdg.android.chronology.dto.OperationHistoryItem;
import ru.dorlevan.mbdg.android.chronology.dto.OperationPage;

public final class PageDtoDeserializer extends ResultErrorDtoDeserializer<OperationPage,OperationHistoryItem> {
    @Override
    public Type getDataType() {
        // The whole page class is the data type, and the base class reads it as one object.
        return TypeToken.get(OperationPage.class).getType();
    }

    @Override
    public OperationHistoryItem buildResult(OperationPage data, ErrorResultDto error) {
        // The page and error are stored together exactly as passed.
        return new OperationHistoryItem(data, error);
    }
}
