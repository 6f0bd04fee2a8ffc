package ru.drarerex.core.adapter;

import json.PushEvents;
import json.JsonWriter;

import java.io.IOException;
import java.util.List;

import ru.drarerex.core.CustomerLoginOneStepWayMutation;

import kotlin.collections.CollectionsKt;

import api.Adapters;
import api.ResponseAdapter;
import api.ScalarAdapters;

/**
 * Holds the adapters for the one-step login mutation response. The outer class has no parsing
 * logic.
 */
public final class CustomerLoginOneStepWayMutation_ResponseAdapter {
    public static final CustomerLoginOneStepWayMutation_ResponseAdapter INSTANCE = new CustomerLoginOneStepWayMutation_ResponseAdapter();

    private CustomerLoginOneStepWayMutation_ResponseAdapter() {
    }

    public static final class Data implements ResponseAdapter<CustomerLoginOneStepWayMutation.Data> {
        public static final Data INSTANCE = new Data();
        /**
         * Index 0 of this list is the only selectName result that keeps the loop in fromJson
         * running.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("oneStepTokenSign");

        private Data() {
        }

        @Override
        public CustomerLoginOneStepWayMutation.Data fromJson(PushEvents pushEvents, ScalarAdapters scalarAdapters) throws IOException {
            CustomerLoginOneStepWayMutation.OneStepTokenSign oneStepTokenSign = null;
            // Any name other than "oneStepTokenSign" ends the loop. If it never appears, the
            // result holds null, and a repeated key keeps the last value.
            while (pushEvents.selectName(RESPONSE_NAMES) == 0) {
                oneStepTokenSign = Adapters.nullable(Adapters.obj(OneStepTokenSign.INSTANCE, false, 1, null)).fromJson(pushEvents, scalarAdapters);
            }
            return new CustomerLoginOneStepWayMutation.Data(oneStepTokenSign);
        }

        @Override
        public void toJson(JsonWriter jsonWriter, ScalarAdapters scalarAdapters, CustomerLoginOneStepWayMutation.Data data) throws IOException {
            jsonWriter.name("oneStepTokenSign");
            Adapters.nullable(Adapters.obj(OneStepTokenSign.INSTANCE, false, 1, null)).toJson(jsonWriter, scalarAdapters, data.getOneStepTokenSign());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }

    /**
     * Maps the signed token object, whose only field is "token".
     */
    public static final class OneStepTokenSign implements ResponseAdapter<CustomerLoginOneStepWayMutation.OneStepTokenSign> {
        public static final OneStepTokenSign INSTANCE = new OneStepTokenSign();
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("token");

        private OneStepTokenSign() {
        }

        @Override
        public CustomerLoginOneStepWayMutation.OneStepTokenSign fromJson(PushEvents pushEvents, ScalarAdapters scalarAdapters) throws IOException {
            String str = null;
            // token is read through nullableStringAdapter, so an explicit null and a missing key
            // both leave str null.
            while (pushEvents.selectName(RESPONSE_NAMES) == 0) {
                str = Adapters.nullableStringAdapter.fromJson(pushEvents, scalarAdapters);
            }
            return new CustomerLoginOneStepWayMutation.OneStepTokenSign(str);
        }

        @Override
        public void toJson(JsonWriter jsonWriter, ScalarAdapters scalarAdapters, CustomerLoginOneStepWayMutation.OneStepTokenSign oneStepTokenSign) throws IOException {
            jsonWriter.name("token");
            Adapters.nullableStringAdapter.toJson(jsonWriter, scalarAdapters, oneStepTokenSign.getToken());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }
}
