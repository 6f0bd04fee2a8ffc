package ru.drarerex.core.adapter;

import json.PushEvents;
import json.JsonWriter;

import java.io.IOException;

import ru.drarerex.core.CustomerLoginOneStepWayMutation;

import api.Adapters;
import api.ResponseAdapter;
import api.ScalarAdapters;

/**
 * Writes the mutation variables "provider" and "secret" in that order, both through the plain
 * stringAdapter.
 */
public final class CustomerLoginOneStepWayMutation_VariablesAdapter implements ResponseAdapter<CustomerLoginOneStepWayMutation> {
    public static final CustomerLoginOneStepWayMutation_VariablesAdapter INSTANCE = new CustomerLoginOneStepWayMutation_VariablesAdapter();

    private CustomerLoginOneStepWayMutation_VariablesAdapter() {
    }

    /**
     * Variables are only sent, never parsed, so this always throws.
     */
    @Override
    public CustomerLoginOneStepWayMutation fromJson(PushEvents pushEvents, ScalarAdapters scalarAdapters) {
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ScalarAdapters scalarAdapters, CustomerLoginOneStepWayMutation customerLoginOneStepWayMutation) throws IOException {
        // Writes only name/value pairs. No object start or end is written here.
        jsonWriter.name("provider");
        Adapters.stringAdapter.toJson(jsonWriter, scalarAdapters, customerLoginOneStepWayMutation.getProvider());
        jsonWriter.name("secret");
        Adapters.stringAdapter.toJson(jsonWriter, scalarAdapters, customerLoginOneStepWayMutation.getSecret());
    }
}
