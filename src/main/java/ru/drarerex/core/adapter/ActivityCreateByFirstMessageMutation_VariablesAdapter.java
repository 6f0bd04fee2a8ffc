/*
 * Writes the two variables of ActivityCreateByFirstMessageMutation, channelIdentifier and message,
 * to JSON. It works only in that direction.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import ru.drarerex.core.ActivityCreateByFirstMessageMutation;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

public final class ActivityCreateByFirstMessageMutation_VariablesAdapter implements Adapter<ActivityCreateByFirstMessageMutation> {
    public static final ActivityCreateByFirstMessageMutation_VariablesAdapter INSTANCE = new ActivityCreateByFirstMessageMutation_VariablesAdapter();

    private ActivityCreateByFirstMessageMutation_VariablesAdapter() {
    }

    /**
     * Reading variables back is not supported, so every call fails with IllegalStateException.
     */
    @Override
    public ActivityCreateByFirstMessageMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Both values use the non-null StringAdapter and are written as bare name/value pairs with no
     * object braces, so the caller must already have begun an object.
     */
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ActivityCreateByFirstMessageMutation value) throws IOException {
        writer.name("channelIdentifier");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getChannelIdentifier());
        writer.name("message");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getMessage());
    }
}
