package ru.drarerex.core.adapter;

import json.PushEvents;
import json.JsonWriter;

import java.io.IOException;

import ru.drarerex.core.ActivityGetQuery;

import api.Adapters;
import api.ResponseAdapter;
import api.ScalarAdapters;

/**
 * Writes the query variables: a single "id" string taken from the query object.
 */
public final class ActivityGetQuery_VariablesAdapter implements ResponseAdapter<ActivityGetQuery> {
    public static final ActivityGetQuery_VariablesAdapter INSTANCE = new ActivityGetQuery_VariablesAdapter();

    private ActivityGetQuery_VariablesAdapter() {
    }

    /**
     * Variables only flow outward, so reading them always throws.
     */
    @Override
    public ActivityGetQuery fromJson(PushEvents pushEvents, ScalarAdapters scalarAdapters) {
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ScalarAdapters scalarAdapters, ActivityGetQuery activityGetQuery) throws IOException {
        jsonWriter.name("id");
        Adapters.stringAdapter.toJson(jsonWriter, scalarAdapters, activityGetQuery.getId());
    }
}
