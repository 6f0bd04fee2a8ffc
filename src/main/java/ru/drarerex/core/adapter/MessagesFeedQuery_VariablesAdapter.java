/*
 * Writes the cursor and limit variables of a MessagesFeedQuery as JSON fields into an object the
 * caller has already opened. Parsing variables is not supported.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import ru.drarerex.core.MessagesFeedQuery;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.PresentAdapter;

public final class MessagesFeedQuery_VariablesAdapter implements Adapter<MessagesFeedQuery> {

    public static final MessagesFeedQuery_VariablesAdapter INSTANCE = new MessagesFeedQuery_VariablesAdapter();

    private MessagesFeedQuery_VariablesAdapter() {
    }

    @Override
    public MessagesFeedQuery fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        // Always throws, so this adapter works only in the serialising direction.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, MessagesFeedQuery messagesFeedQuery) throws IOException {
        // Only variables that carry a present value are written
        if (messagesFeedQuery.getCursor() instanceof Optional.Present) {
            // cursor is written before limit. Either key is omitted entirely, not written as null,
            // when its value is not a Optional.Present.
            writer.name("cursor");
            // PresentAdapter writes the value wrapped in the Present through
            // NullableStringAdapter, so a Present wrapping null still emits "cursor": null.
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) messagesFeedQuery.getCursor());
        }
        // Checked independently of cursor, so with only limit present the output holds just the
        // limit key, and with neither present nothing is written.
        if (messagesFeedQuery.getLimit() instanceof Optional.Present) {
            writer.name("limit");
            new PresentAdapter<>(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) messagesFeedQuery.getLimit());
        }
    }
}
