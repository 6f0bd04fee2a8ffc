/*
 * Writes the login mutation's two variables as name/value pairs into an object the caller has
 * already opened. Reading variables back is not supported: fromJson always throws
 * IllegalStateException.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import ru.drarerex.core.CustomerLoginOneStepWayMutation;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;

public final class CustomerLoginOneStepWayMutation_VariablesAdapter implements Adapter<CustomerLoginOneStepWayMutation> {
    public static final CustomerLoginOneStepWayMutation_VariablesAdapter INSTANCE = new CustomerLoginOneStepWayMutation_VariablesAdapter();

    private CustomerLoginOneStepWayMutation_VariablesAdapter() {
    }

    @Override
    public CustomerLoginOneStepWayMutation fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) {
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes provider first, then secret; both go through the non-null StringAdapter, which
     * handles non-null String values.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, CustomerLoginOneStepWayMutation customerLoginOneStepWayMutation) throws IOException {
        jsonWriter.name("provider");
        Adapters.StringAdapter.toJson(jsonWriter, scalarAdapters, customerLoginOneStepWayMutation.getProvider());
        jsonWriter.name("secret");
        Adapters.StringAdapter.toJson(jsonWriter, scalarAdapters, customerLoginOneStepWayMutation.getSecret());
    }
}
