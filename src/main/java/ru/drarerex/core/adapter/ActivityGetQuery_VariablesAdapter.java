/*
 * Writes the activity query's single id variable for sending. fromJson always throws
 * IllegalStateException, so this adapter only serializes.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import ru.drarerex.core.ActivityGetQuery;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;

public final class ActivityGetQuery_VariablesAdapter implements Adapter<ActivityGetQuery> {
    public static final ActivityGetQuery_VariablesAdapter INSTANCE = new ActivityGetQuery_VariablesAdapter();

    private ActivityGetQuery_VariablesAdapter() {
    }

    @Override
    public ActivityGetQuery fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) {
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes just the id name and value with the non-null StringAdapter; the caller must already
     * have opened the variables object.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, ActivityGetQuery activityGetQuery) throws IOException {
        jsonWriter.name("id");
        Adapters.StringAdapter.toJson(jsonWriter, scalarAdapters, activityGetQuery.getId());
    }
}
