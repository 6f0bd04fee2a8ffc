/*
 * Writes the variables of a FirstMessagesFeedQuery as JSON fields, without opening an object, so
 * the caller must already have begun one. Reading variables back is refused.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import ru.drarerex.core.FirstMessagesFeedQuery;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.PresentAdapter;

public final class FirstMessagesFeedQuery_VariablesAdapter implements Adapter<FirstMessagesFeedQuery> {

    public static final FirstMessagesFeedQuery_VariablesAdapter INSTANCE = new FirstMessagesFeedQuery_VariablesAdapter();

    private FirstMessagesFeedQuery_VariablesAdapter() {
    }

    @Override
    public FirstMessagesFeedQuery fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        // Always throws, so this adapter can serialise variables but never parse them.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FirstMessagesFeedQuery firstMessagesFeedQuery) throws IOException {
        // Only variables that carry a present value are written
        if (firstMessagesFeedQuery.getLimit() instanceof Optional.Present) {
            // When limit is not a Optional.Present, the "limit" key is left out entirely rather than
            // written as null.
            writer.name("limit");
            // PresentAdapter unwraps the Present and writes its inner value, so a Present holding
            // null still emits "limit": null, unlike an absent limit. The cast matches the
            // instanceof test above.
            new PresentAdapter<>(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) firstMessagesFeedQuery.getLimit());
        }
    }
}
