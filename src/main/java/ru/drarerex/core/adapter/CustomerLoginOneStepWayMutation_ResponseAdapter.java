/*
 * Reads the login mutation's JSON response into CustomerLoginOneStepWayMutation.Data and writes it
 * back, over two levels. Data handles the top-level "oneStepTokenSign" key and passes its object
 * to OneStepTokenSign, which reads the "token" string. Both levels use the same loop: index 0
 * parses the value and any other selectName result stops. So an absent key leaves the field null,
 * and a repeated key keeps its last value.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import ru.drarerex.core.CustomerLoginOneStepWayMutation;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

public final class CustomerLoginOneStepWayMutation_ResponseAdapter {
    public static final CustomerLoginOneStepWayMutation_ResponseAdapter INSTANCE = new CustomerLoginOneStepWayMutation_ResponseAdapter();

    private CustomerLoginOneStepWayMutation_ResponseAdapter() {
    }

    public static final class Data implements Adapter<CustomerLoginOneStepWayMutation.Data> {
        public static final Data INSTANCE = new Data();
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("oneStepTokenSign");

        private Data() {
        }

        @Override
        public CustomerLoginOneStepWayMutation.Data fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) throws IOException {
            CustomerLoginOneStepWayMutation.OneStepTokenSign oneStepTokenSign = null;
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // NullableAdapter turns a JSON null into a null oneStepTokenSign. Otherwise
                // ObjectAdapter enters the nested object, runs OneStepTokenSign.fromJson and
                // leaves the object again.
                oneStepTokenSign = new NullableAdapter<>(new ObjectAdapter<>(OneStepTokenSign.INSTANCE, false)).fromJson(reader, scalarAdapters);
            }
            return new CustomerLoginOneStepWayMutation.Data(oneStepTokenSign);
        }

        /**
         * The key is always written; a null oneStepTokenSign goes out as JSON null.
         */
        @Override
        public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, CustomerLoginOneStepWayMutation.Data data) throws IOException {
            jsonWriter.name("oneStepTokenSign");
            new NullableAdapter<>(new ObjectAdapter<>(OneStepTokenSign.INSTANCE, false)).toJson(jsonWriter, scalarAdapters, data.getOneStepTokenSign());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }

    public static final class OneStepTokenSign implements Adapter<CustomerLoginOneStepWayMutation.OneStepTokenSign> {
        public static final OneStepTokenSign INSTANCE = new OneStepTokenSign();
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("token");

        private OneStepTokenSign() {
        }

        @Override
        public CustomerLoginOneStepWayMutation.OneStepTokenSign fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) throws IOException {
            String token = null;
            // token is read through nullableStringAdapter, so an explicit null and a missing key
            // both leave token null.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                token = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
            }
            return new CustomerLoginOneStepWayMutation.OneStepTokenSign(token);
        }

        /**
         * Writes the token through NullableStringAdapter, so a null token becomes JSON null rather
         * than an absent key.
         */
        @Override
        public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, CustomerLoginOneStepWayMutation.OneStepTokenSign oneStepTokenSign) throws IOException {
            jsonWriter.name("token");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, oneStepTokenSign.getToken());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }
}
