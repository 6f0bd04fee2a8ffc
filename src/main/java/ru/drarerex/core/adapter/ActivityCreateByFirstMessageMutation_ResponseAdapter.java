/*
 * Converts the JSON data of the activityByFirstMessage mutation into nested
 * ActivityCreateByFirstMessageMutation objects, and back. Data reads the single top-level field
 * and hands its object to ActivityByFirstMessage. That adapter delegates customer, operator and
 * each element of messages to Customer, Operator and Message, and Message delegates attachment to
 * Attachment. Each adapter is a stateless singleton reached through INSTANCE. Nested objects are
 * read through NullableAdapter around ObjectAdapter, so a JSON null becomes a null field, and an
 * object is opened and closed around the inner adapter's field-by-field reading or writing.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import ru.drarerex.core.ActivityCreateByFirstMessageMutation;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.ListAdapter;

/**
 * Holds the per-type adapters and keeps no state. Its private constructor leaves INSTANCE as the
 * only instance.
 */
public final class ActivityCreateByFirstMessageMutation_ResponseAdapter {

    public static final ActivityCreateByFirstMessageMutation_ResponseAdapter INSTANCE = new ActivityCreateByFirstMessageMutation_ResponseAdapter();

    private ActivityCreateByFirstMessageMutation_ResponseAdapter() {
    }

    /**
     * Maps an attachment object with six flat fields, five strings and an integer size, any of
     * which may be null or absent.
     */
    public static final class Attachment implements Adapter<ActivityCreateByFirstMessageMutation.Attachment> {
        public static final Attachment INSTANCE = new Attachment();

        /**
         * fromJson's switch uses each name's index in this list, so inserting or reordering a name
         * here means renumbering the cases to match.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("ext", "original", "preview", "size", "title", "type");

        private Attachment() {
        }

        /**
         * Exposes the same list fromJson matches names against, so its order defines the case
         * numbers.
         */
        public List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        /**
         * Reads name/value pairs until selectName returns something other than a known index.
         * Fields that never appear keep their null starting value, so an empty object yields an
         * Attachment with every field null.
         */
        @Override
        public ActivityCreateByFirstMessageMutation.Attachment fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String ext = null;
            String original = null;
            String preview = null;
            Integer size = null;
            String title = null;
            String type = null;
            while (true) {
                // selectName gives the index of the next name within RESPONSE_NAMES. For example,
                // the name size gives 3, and its value is then read as a nullable integer.
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        ext = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        original = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 2:
                        preview = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 3:
                        size = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 4:
                        title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 5:
                        type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    default:
                        // Reached once selectName reports no further matching name, so the object
                        // is built from whatever was collected. If a name is matched twice, the
                        // later value wins, because each case overwrites its local.
                        return new ActivityCreateByFirstMessageMutation.Attachment(ext, original, preview, size, title, type);
                }
            }
        }

        /**
         * Writes all six names in RESPONSE_NAMES order, including null values, and writes no
         * object braces itself. The surrounding ObjectAdapter or caller must begin and end the
         * object.
         */
        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ActivityCreateByFirstMessageMutation.Attachment value) throws IOException {
            writer.name("ext");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getExt());
            writer.name("original");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOriginal());
            writer.name("preview");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getPreview());
            writer.name("size");
            // size uses the nullable integer adapter, matching how fromJson reads it.
            Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.getSize());
            writer.name("title");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getTitle());
            writer.name("type");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getType());
        }
    }

    /**
     * Maps one message: nine scalar fields plus an optional nested attachment.
     */
    public static final class Message implements Adapter<ActivityCreateByFirstMessageMutation.Message> {
        public static final Message INSTANCE = new Message();

        /**
         * Indexes 0 to 9 line up with the cases in fromJson, and attachment is index 9.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("id", "activityId", "body", "customerId", "operatorId", "insertedAt", "isRead", "sender", "receiver", "attachment");

        private Message() {
        }

        public List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public ActivityCreateByFirstMessageMutation.Message fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String id = null;
            String activityId = null;
            String body = null;
            String customerId = null;
            String operatorId = null;
            // insertedAt is kept as an untyped Object, because NullableAnyAdapter returns whatever
            // JSON value arrives, such as a string, number, map or list.
            Object insertedAt = null;
            Boolean isRead = null;
            String sender = null;
            String receiver = null;
            ActivityCreateByFirstMessageMutation.Attachment attachment = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        activityId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 2:
                        body = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 3:
                        customerId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 4:
                        operatorId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 5:
                        insertedAt = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 6:
                        isRead = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 7:
                        sender = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 8:
                        receiver = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 9:
                        // A JSON null attachment becomes null. An object is opened, passed to
                        // Attachment.fromJson and closed. A fresh adapter chain is built each time
                        // this field is read.
                        attachment = new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.Attachment.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;
                    default:
                        // Fields missing from the JSON stay null in the constructed Message.
                        return new ActivityCreateByFirstMessageMutation.Message(id, activityId, body, customerId, operatorId, insertedAt, isRead, sender, receiver, attachment);
                }
            }
        }

        /**
         * Writes every field in list order, with attachment going through the same NullableAdapter
         * and ObjectAdapter chain used for reading, so the written shape mirrors what fromJson
         * accepts.
         */
        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ActivityCreateByFirstMessageMutation.Message value) throws IOException {
            writer.name("id");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getId());
            writer.name("activityId");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getActivityId());
            writer.name("body");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getBody());
            writer.name("customerId");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCustomerId());
            writer.name("operatorId");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getOperatorId());
            writer.name("insertedAt");
            Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.getInsertedAt());
            writer.name("isRead");
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRead());
            writer.name("sender");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getSender());
            writer.name("receiver");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getReceiver());
            writer.name("attachment");
            new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.Attachment.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getAttachment());
        }
    }

    /**
     * Maps an operator object whose only field is an optional id. Reading stops at the first
     * selectName result other than 0.
     */
    public static final class Operator implements Adapter<ActivityCreateByFirstMessageMutation.Operator> {
        public static final Operator INSTANCE = new Operator();

        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("id");

        private Operator() {
        }

        public List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public ActivityCreateByFirstMessageMutation.Operator fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String id = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    default:
                        return new ActivityCreateByFirstMessageMutation.Operator(id);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ActivityCreateByFirstMessageMutation.Operator value) throws IOException {
            writer.name("id");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getId());
        }
    }

    /**
     * Same shape as Operator, except that id uses the non-nullable StringAdapter instead of the
     * nullable string adapter.
     */
    public static final class Customer implements Adapter<ActivityCreateByFirstMessageMutation.Customer> {
        public static final Customer INSTANCE = new Customer();

        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("id");

        private Customer() {
        }

        public List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public ActivityCreateByFirstMessageMutation.Customer fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String id = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // Unlike Operator's id, this read goes through the non-nullable string
                        // adapter.
                        id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    default:
                        // If no id name is matched, the Customer is still built, with id left at
                        // its null starting value.
                        return new ActivityCreateByFirstMessageMutation.Customer(id);
                }
            }
        }

        /**
         * Also writes with StringAdapter, so value.getId() is expected to be non-null here.
         */
        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ActivityCreateByFirstMessageMutation.Customer value) throws IOException {
            writer.name("id");
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getId());
        }
    }

    /**
     * Maps the activity returned by the mutation: scalar fields plus nested customer, operator and
     * a list of messages, each delegated to its own adapter.
     */
    public static final class ActivityByFirstMessage implements Adapter<ActivityCreateByFirstMessageMutation.ActivityByFirstMessage> {
        public static final ActivityByFirstMessage INSTANCE = new ActivityByFirstMessage();

        /**
         * messages is index 6 and insertedAt is index 7, matching the cases in fromJson.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("id", "state", "customer", "operator", "duration", "channelType", "messages", "insertedAt");

        private ActivityByFirstMessage() {
        }

        public List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public ActivityCreateByFirstMessageMutation.ActivityByFirstMessage fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String id = null;
            String state = null;
            ActivityCreateByFirstMessageMutation.Customer customer = null;
            ActivityCreateByFirstMessageMutation.Operator operator = null;
            Integer duration = null;
            String channelType = null;
            // Stays null if messages is absent or JSON null. Otherwise it is a list whose elements
            // may themselves be null.
            List<ActivityCreateByFirstMessageMutation.Message> messages = null;
            Object insertedAt = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        state = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 2:
                        // customer and operator use the same NullableAdapter and ObjectAdapter
                        // wrapping as attachment, so a JSON null object is accepted for either.
                        customer = new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.Customer.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;
                    case 3:
                        operator = new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.Operator.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;
                    case 4:
                        duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 5:
                        channelType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 6:
                        // The outer NullableAdapter lets the whole list be null. ListAdapter walks
                        // the JSON array in order, and the inner NullableAdapter with
                        // ObjectAdapter turns each element into a Message or null. For example, an
                        // array of one object followed by null gives a two-element list whose
                        // second element is null.
                        messages = new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.Message.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
                        continue;
                    case 7:
                        insertedAt = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    default:
                        // Any field not matched before the loop ends is passed as null.
                        return new ActivityCreateByFirstMessageMutation.ActivityByFirstMessage(id, state, customer, operator, duration, channelType, messages, insertedAt);
                }
            }
        }

        /**
         * Writes all eight names in list order, using for each field the same adapter chain
         * fromJson reads it with.
         */
        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ActivityCreateByFirstMessageMutation.ActivityByFirstMessage value) throws IOException {
            writer.name("id");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getId());
            writer.name("state");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getState());
            writer.name("customer");
            new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.Customer.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getCustomer());
            writer.name("operator");
            new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.Operator.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getOperator());
            writer.name("duration");
            Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.getDuration());
            writer.name("channelType");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getChannelType());
            writer.name("messages");
            new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.Message.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getMessages());
            writer.name("insertedAt");
            Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.getInsertedAt());
        }
    }

    /**
     * Reads and writes the response data object, which holds only activityByFirstMessage.
     */
    public static final class Data implements Adapter<ActivityCreateByFirstMessageMutation.Data> {
        public static final Data INSTANCE = new Data();

        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("activityByFirstMessage");

        private Data() {
        }

        public List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public ActivityCreateByFirstMessageMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            // Remains null when the field is JSON null or is never matched.
            ActivityCreateByFirstMessageMutation.ActivityByFirstMessage activityByFirstMessage = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        activityByFirstMessage = new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.ActivityByFirstMessage.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;
                    default:
                        return new ActivityCreateByFirstMessageMutation.Data(activityByFirstMessage);
                }
            }
        }

        /**
         * Writes the one field. As with the other adapters here, the enclosing object braces come
         * from the caller.
         */
        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ActivityCreateByFirstMessageMutation.Data value) throws IOException {
            writer.name("activityByFirstMessage");
            new NullableAdapter<>(new ObjectAdapter<>(ActivityCreateByFirstMessageMutation_ResponseAdapter.ActivityByFirstMessage.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getActivityByFirstMessage());
        }
    }
}
