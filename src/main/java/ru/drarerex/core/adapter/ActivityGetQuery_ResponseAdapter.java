/*
 * Converts the activity query's JSON response into ActivityGetQuery.Data and back, using one
 * stateless singleton adapter per nested object, from the top-level data down to a message
 * attachment. Each fromJson is entered with the reader already inside its object. It matches keys
 * through reader.selectName against its RESPONSE_NAMES list. It hands each nested object to the
 * next adapter, wrapped in NullableAdapter and ObjectAdapter, which enter and leave that object
 * around the call. Each toJson walks the same tree the other way and writes every key in
 * RESPONSE_NAMES order, with null values written out rather than dropped.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import ru.drarerex.core.ActivityGetQuery;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.ListAdapter;

/**
 * Has no fields or methods besides INSTANCE; all reading and writing is done by the nested adapter
 * classes, which are reached through their own INSTANCE fields.
 */
public final class ActivityGetQuery_ResponseAdapter {
    public static final ActivityGetQuery_ResponseAdapter INSTANCE = new ActivityGetQuery_ResponseAdapter();

    private ActivityGetQuery_ResponseAdapter() {
    }

    public static final class Data implements Adapter<ActivityGetQuery.Data> {
        public static final Data INSTANCE = new Data();
        /**
         * The index that selectName returns points into this list, so 0 means "activity" and no
         * other index is handled.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("activity");

        private Data() {
        }

        /**
         * Loops while selectName matches "activity" (index 0). A repeated key overwrites the
         * earlier value, and any other result ends the loop. A response without the key gives a
         * Data whose activity is null.
         */
        @Override
        public ActivityGetQuery.Data fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) throws IOException {
            ActivityGetQuery.Activity activity = null;
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // NullableAdapter returns null for a JSON null without calling further. Otherwise
                // ObjectAdapter enters the activity object, lets Activity.fromJson read its fields
                // and leaves the object, before the loop asks for the next key.
                activity = new NullableAdapter<>(new ObjectAdapter<>(Activity.INSTANCE, false)).fromJson(reader, scalarAdapters);
            }
            return new ActivityGetQuery.Data(activity);
        }

        /**
         * Writes only the key and its value; nothing here opens or closes an object, so the caller
         * must already be inside the data object.
         */
        @Override
        public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, ActivityGetQuery.Data data) throws IOException {
            jsonWriter.name("activity");
            new NullableAdapter<>(new ObjectAdapter<>(Activity.INSTANCE, false)).toJson(jsonWriter, scalarAdapters, data.getActivity());
        }

        /**
         * Hands out the shared static list itself, the same one fromJson matches against.
         */
        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }

    public static final class Activity implements Adapter<ActivityGetQuery.Activity> {
        public static final Activity INSTANCE = new Activity();
        /**
         * The order of this list fixes the case numbers in fromJson (id is 0, insertedAt is 7) and
         * the order in which toJson writes keys.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"id", "state", "customer", "operator", "duration", "channelType", "messages", "insertedAt"});

        private Activity() {
        }

        /**
         * Every field starts as null, and each matched index overwrites its own variable. Keys
         * that never appear stay null, and a duplicate key keeps its last value. The default
         * branch is reached when selectName returns anything outside 0 to 7, and it builds the
         * Activity from whatever was collected.
         */
        @Override
        public ActivityGetQuery.Activity fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) throws IOException {
            String id = null;
            String state = null;
            ActivityGetQuery.Customer customer = null;
            ActivityGetQuery.Operator operator = null;
            Integer duration = null;
            String channelType = null;
            List messages = null;
            Object insertedAt = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        id = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 1:
                        state = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 2:
                        // A JSON null gives a null customer; an object is entered and read by
                        // Customer.fromJson.
                        customer = new NullableAdapter<>(new ObjectAdapter<>(Customer.INSTANCE, false)).fromJson(reader, scalarAdapters);
                        break;
                    case 3:
                        // Same handling as customer, delegating to Operator.fromJson.
                        operator = new NullableAdapter<>(new ObjectAdapter<>(Operator.INSTANCE, false)).fromJson(reader, scalarAdapters);
                        break;
                    case 4:
                        // duration goes through the plain intAdapter rather than a nullable
                        // wrapper, yet duration stays null when the key is absent.
                        duration = Adapters.IntAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 5:
                        channelType = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 6:
                        // Three layers: the outer NullableAdapter lets "messages" itself be null,
                        // ListAdapter walks the JSON array, and the inner NullableAdapter lets
                        // each element be null. For example, [null, {...}] yields a two-entry list
                        // whose first entry is null.
                        messages = new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(Message.INSTANCE, false)))).fromJson(reader, scalarAdapters);
                        break;
                    case 7:
                        // AnyAdapter keeps whatever JSON value is present as a plain Java object,
                        // so insertedAt is not converted to a date type here.
                        insertedAt = Adapters.AnyAdapter.fromJson(reader, scalarAdapters);
                        break;
                    default:
                        return new ActivityGetQuery.Activity(id, state, customer, operator, duration, channelType, messages, insertedAt);
                }
            }
        }

        /**
         * Writes all eight keys in RESPONSE_NAMES order; nullable fields go out as JSON null
         * instead of being omitted.
         */
        @Override
        public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, ActivityGetQuery.Activity activity) throws IOException {
            jsonWriter.name("id");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, activity.getId());
            jsonWriter.name("state");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, activity.getState());
            jsonWriter.name("customer");
            new NullableAdapter<>(new ObjectAdapter<>(Customer.INSTANCE, false)).toJson(jsonWriter, scalarAdapters, activity.getCustomer());
            jsonWriter.name("operator");
            new NullableAdapter<>(new ObjectAdapter<>(Operator.INSTANCE, false)).toJson(jsonWriter, scalarAdapters, activity.getOperator());
            jsonWriter.name("duration");
            Adapters.IntAdapter.toJson(jsonWriter, scalarAdapters, activity.getDuration());
            jsonWriter.name("channelType");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, activity.getChannelType());
            jsonWriter.name("messages");
            // Mirrors the read: the list may be null, and each null element is written as null
            // inside the array.
            new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(Message.INSTANCE, false)))).toJson(jsonWriter, scalarAdapters, activity.getMessages());
            jsonWriter.name("insertedAt");
            Adapters.AnyAdapter.toJson(jsonWriter, scalarAdapters, activity.getInsertedAt());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }

    public static final class Customer implements Adapter<ActivityGetQuery.Customer> {
        public static final Customer INSTANCE = new Customer();
        /**
         * Single-key list, so the loop below stops on any index other than 0.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("id");

        private Customer() {
        }

        /**
         * Same single-key loop as Data. Here id is read with the plain StringAdapter, while
         * Operator reads its id with the nullable one. If the key is missing, the loop never runs
         * and id stays null.
         */
        @Override
        public ActivityGetQuery.Customer fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) throws IOException {
            String id = null;
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                id = Adapters.StringAdapter.fromJson(reader, scalarAdapters);
            }
            return new ActivityGetQuery.Customer(id);
        }

        @Override
        public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, ActivityGetQuery.Customer customer) throws IOException {
            jsonWriter.name("id");
            Adapters.StringAdapter.toJson(jsonWriter, scalarAdapters, customer.getId());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }

    public static final class Operator implements Adapter<ActivityGetQuery.Operator> {
        public static final Operator INSTANCE = new Operator();
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("id");

        private Operator() {
        }

        /**
         * Reads id through NullableStringAdapter, so an explicit JSON null and a missing key both
         * give a null id.
         */
        @Override
        public ActivityGetQuery.Operator fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) throws IOException {
            String id = null;
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                id = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
            }
            return new ActivityGetQuery.Operator(id);
        }

        @Override
        public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, ActivityGetQuery.Operator operator) throws IOException {
            jsonWriter.name("id");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, operator.getId());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }

    public static final class Message implements Adapter<ActivityGetQuery.Message> {
        public static final Message INSTANCE = new Message();
        /**
         * Ten keys: index 0 is id and index 9 is attachment, matching the switch cases in fromJson
         * and the write order in toJson.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"id", "activityId", "body", "customerId", "operatorId", "insertedAt", "isRead", "sender", "receiver", "attachment"});

        private Message() {
        }

        /**
         * Same collect-then-build loop as Activity.fromJson. Fields are overwritten per matched
         * index, and the Message is built once selectName returns anything outside 0 to 9.
         */
        @Override
        public ActivityGetQuery.Message fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) throws IOException {
            String id = null;
            String activityId = null;
            String body = null;
            String customerId = null;
            String operatorId = null;
            Object insertedAt = null;
            Boolean isRead = null;
            String sender = null;
            String receiver = null;
            ActivityGetQuery.Attachment attachment = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        id = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 1:
                        activityId = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 2:
                        body = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 3:
                        customerId = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 4:
                        operatorId = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 5:
                        // Like Activity's insertedAt, any JSON value is kept as read, with no date
                        // parsing.
                        insertedAt = Adapters.AnyAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 6:
                        // isRead uses the plain booleanAdapter, but isRead still stays null when the
                        // key is absent.
                        isRead = Adapters.BooleanAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 7:
                        sender = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 8:
                        receiver = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                        break;
                    case 9:
                        // A null attachment stays null; an object is entered and read by
                        // Attachment.fromJson.
                        attachment = new NullableAdapter<>(new ObjectAdapter<>(Attachment.INSTANCE, false)).fromJson(reader, scalarAdapters);
                        break;
                    default:
                        return new ActivityGetQuery.Message(id, activityId, body, customerId, operatorId, insertedAt, isRead, sender, receiver, attachment);
                }
            }
        }

        /**
         * Writes the ten keys in RESPONSE_NAMES order; isRead comes from the isRead() getter, not
         * a getIsRead one.
         */
        @Override
        public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, ActivityGetQuery.Message message) throws IOException {
            jsonWriter.name("id");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, message.getId());
            jsonWriter.name("activityId");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, message.getActivityId());
            jsonWriter.name("body");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, message.getBody());
            jsonWriter.name("customerId");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, message.getCustomerId());
            jsonWriter.name("operatorId");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, message.getOperatorId());
            jsonWriter.name("insertedAt");
            Adapters.AnyAdapter.toJson(jsonWriter, scalarAdapters, message.getInsertedAt());
            jsonWriter.name("isRead");
            Adapters.BooleanAdapter.toJson(jsonWriter, scalarAdapters, message.isRead());
            jsonWriter.name("sender");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, message.getSender());
            jsonWriter.name("receiver");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, message.getReceiver());
            jsonWriter.name("attachment");
            new NullableAdapter<>(new ObjectAdapter<>(Attachment.INSTANCE, false)).toJson(jsonWriter, scalarAdapters, message.getAttachment());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }

    public static final class Attachment implements Adapter<ActivityGetQuery.Attachment> {
        public static final Attachment INSTANCE = new Attachment();
        /**
         * Index 3 is size, the only numeric field; the other five are read as nullable strings.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"ext", "original", "preview", "size", "title", "type"});

        private Attachment() {
        }

        /**
         * Uses an if/else chain instead of a switch but maps indexes the same way. The test
         * selectName != 5 comes before the type branch, so every result other than 0 to 5 returns
         * the Attachment built so far. Index 5 falls to the last else and fills type.
         */
        @Override
        public ActivityGetQuery.Attachment fromJson(JsonReader reader, CustomScalarAdapters scalarAdapters) throws IOException {
            String ext = null;
            String original = null;
            String preview = null;
            Integer size = null;
            String title = null;
            String type = null;
            while (true) {
                int selectName = reader.selectName(RESPONSE_NAMES);
                if (selectName == 0) {
                    ext = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                } else if (selectName == 1) {
                    original = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                } else if (selectName == 2) {
                    preview = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                } else if (selectName == 3) {
                    // size uses the plain intAdapter, and stays null when "size" is absent.
                    size = Adapters.IntAdapter.fromJson(reader, scalarAdapters);
                } else if (selectName == 4) {
                    title = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                } else if (selectName != 5) {
                    return new ActivityGetQuery.Attachment(ext, original, preview, size, title, type);
                } else {
                    type = Adapters.NullableStringAdapter.fromJson(reader, scalarAdapters);
                }
            }
        }

        /**
         * Writes ext, original, preview, size, title and type in that order, matching
         * RESPONSE_NAMES.
         */
        @Override
        public void toJson(JsonWriter jsonWriter, CustomScalarAdapters scalarAdapters, ActivityGetQuery.Attachment attachment) throws IOException {
            jsonWriter.name("ext");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, attachment.getExt());
            jsonWriter.name("original");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, attachment.getOriginal());
            jsonWriter.name("preview");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, attachment.getPreview());
            jsonWriter.name("size");
            Adapters.IntAdapter.toJson(jsonWriter, scalarAdapters, attachment.getSize());
            jsonWriter.name("title");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, attachment.getTitle());
            jsonWriter.name("type");
            Adapters.NullableStringAdapter.toJson(jsonWriter, scalarAdapters, attachment.getType());
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }
    }
}
