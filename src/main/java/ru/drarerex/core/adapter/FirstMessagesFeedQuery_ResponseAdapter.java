/*
 * Converts the JSON response of FirstMessagesFeedQuery into its model objects and back, with one
 * nested adapter per level: a root holding the messages feed, the feed holding a message list and
 * pageInfo, and each message holding an optional attachment. Each fromJson loops on selectName
 * against its RESPONSE_NAMES list and stores matched values in locals that start as null. It
 * builds the model once an unmatched index ends the loop, so keys absent from the JSON become null
 * fields. Nested objects pass through NullableAdapter and ObjectAdapter, which hand control to the
 * child adapter. Writing mirrors reading and emits every key in a fixed order.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import ru.drarerex.core.FirstMessagesFeedQuery;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.ListAdapter;

public final class FirstMessagesFeedQuery_ResponseAdapter {

    /**
     * The outer class only groups the nested adapters and converts nothing itself; its private
     * constructor leaves this as the only instance.
     */
    public static final FirstMessagesFeedQuery_ResponseAdapter INSTANCE = new FirstMessagesFeedQuery_ResponseAdapter();

    private FirstMessagesFeedQuery_ResponseAdapter() {
    }

    public static final class Data implements Adapter<FirstMessagesFeedQuery.Data> {

        public static final Data INSTANCE = new Data();

        /**
         * Position in this list is the index selectName returns, so the test for 0 in fromJson
         * depends on messagesFeed being the first and only name.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("messagesFeed");

        private Data() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            // Stays null when the key never appears, so a response without messagesFeed still
            // yields a Data whose feed is null.
            FirstMessagesFeedQuery.MessagesFeed messagesFeed = null;
            // Reads fields until a name outside RESPONSE_NAMES or the end of the object
            while (true) {
                // Index 0 means messagesFeed matched, and any other value ends the loop; if the
                // key appears twice, the second read overwrites the first.
                int index = reader.selectName(getRESPONSE_NAMES());
                if (index != 0) {
                    break;
                }
                // NullableAdapter returns null for a JSON null without calling the inner adapter;
                // otherwise ObjectAdapter enters the nested object and MessagesFeed.fromJson reads
                // its fields.
                messagesFeed = new NullableAdapter<>(new ObjectAdapter<>(MessagesFeed.INSTANCE, false)).fromJson(reader, customScalarAdapters);
            }
            return new FirstMessagesFeedQuery.Data(messagesFeed);
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FirstMessagesFeedQuery.Data data) throws IOException {
            // No object is opened here, so the caller must already have begun the enclosing JSON
            // object; a null feed is written as an explicit null.
            writer.name("messagesFeed");
            new NullableAdapter<>(new ObjectAdapter<>(MessagesFeed.INSTANCE, false)).toJson(writer, customScalarAdapters, data.getMessagesFeed());
        }
    }

    public static final class MessagesFeed implements Adapter<FirstMessagesFeedQuery.MessagesFeed> {

        public static final MessagesFeed INSTANCE = new MessagesFeed();

        /**
         * messages is index 0 and pageInfo is index 1, and the branches in fromJson are keyed to
         * these positions.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"messages", "pageInfo"});

        private MessagesFeed() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.MessagesFeed fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            // Left null when messages is missing or JSON null; an empty JSON array gives an empty
            // list instead.
            List messages = null;
            FirstMessagesFeedQuery.PageInfo pageInfo = null;
            while (true) {
                int index = reader.selectName(getRESPONSE_NAMES());
                // The chain handles 0 first and then exits on anything other than 1, so only index
                // 1 reaches the final else that fills pageInfo.
                if (index == 0) {
                    // The outer NullableAdapter lets the whole list be null, ListAdapter walks the
                    // array, the inner NullableAdapter lets single entries be null, and
                    // ObjectAdapter passes each non-null entry to Message.fromJson.
                    messages = new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(Message.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
                } else if (index != 1) {
                    break;
                } else {
                    pageInfo = new NullableAdapter<>(new ObjectAdapter<>(PageInfo.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                }
            }
            // Either argument may be null, for example when the feed object carried only pageInfo.
            return new FirstMessagesFeedQuery.MessagesFeed(messages, pageInfo);
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FirstMessagesFeedQuery.MessagesFeed messagesFeed) throws IOException {
            // Both keys are written every time, in RESPONSE_NAMES order; a null list becomes JSON
            // null, and null entries become null array elements.
            writer.name("messages");
            new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(Message.INSTANCE, false)))).toJson(writer, customScalarAdapters, messagesFeed.getMessages());
            writer.name("pageInfo");
            new NullableAdapter<>(new ObjectAdapter<>(PageInfo.INSTANCE, false)).toJson(writer, customScalarAdapters, messagesFeed.getPageInfo());
        }
    }

    public static final class Message implements Adapter<FirstMessagesFeedQuery.Message> {

        public static final Message INSTANCE = new Message();

        /**
         * Cases 0 to 9 of the switch in fromJson follow this order, so inserting or moving a name
         * here shifts the later indices and sends values into the wrong fields.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"id", "activityId", "body", "customerId", "operatorId", "insertedAt", "isRead", "sender", "receiver", "attachment"});

        private Message() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.Message fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            // Every local starts null, so any key missing from the message object yields a null
            // field in the result.
            String id = null;
            String activityId = null;
            String body = null;
            String customerId = null;
            String operatorId = null;
            // Typed as Object because NullableAnyAdapter keeps the generic value the reader
            // produces; nothing here converts it to a date type.
            Object insertedAt = null;
            Boolean isRead = null;
            String sender = null;
            String receiver = null;
            FirstMessagesFeedQuery.Attachment attachment = null;
            while (true) {
                // The default branch is the only way out of the loop: the Message is returned as
                // soon as selectName yields an index outside 0 to 9.
                switch (reader.selectName(getRESPONSE_NAMES())) {
                    case 0:
                        id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 1:
                        activityId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 2:
                        body = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 3:
                        customerId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 4:
                        operatorId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 5:
                        insertedAt = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 6:
                        isRead = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 7:
                        sender = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 8:
                        receiver = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        break;
                    case 9:
                        // A JSON null leaves attachment null; otherwise ObjectAdapter enters the
                        // nested object and Attachment.fromJson fills it.
                        attachment = new NullableAdapter<>(new ObjectAdapter<>(Attachment.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        break;
                    default:
                        return new FirstMessagesFeedQuery.Message(id, activityId, body, customerId, operatorId, insertedAt, isRead, sender, receiver, attachment);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FirstMessagesFeedQuery.Message message) throws IOException {
            // All ten keys are written whether or not they were present when read, so reading a
            // message without receiver and writing it back produces "receiver": null.
            writer.name("id");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, message.getId());
            writer.name("activityId");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, message.getActivityId());
            writer.name("body");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, message.getBody());
            writer.name("customerId");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, message.getCustomerId());
            writer.name("operatorId");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, message.getOperatorId());
            writer.name("insertedAt");
            Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, message.getInsertedAt());
            writer.name("isRead");
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, message.isRead());
            writer.name("sender");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, message.getSender());
            writer.name("receiver");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, message.getReceiver());
            writer.name("attachment");
            new NullableAdapter<>(new ObjectAdapter<>(Attachment.INSTANCE, false)).toJson(writer, customScalarAdapters, message.getAttachment());
        }
    }

    public static final class Attachment implements Adapter<FirstMessagesFeedQuery.Attachment> {

        public static final Attachment INSTANCE = new Attachment();

        /**
         * Indices 0 to 5 of this list are the values the if-chain in fromJson tests, so this order
         * must match that chain.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"ext", "original", "preview", "size", "title", "type"});

        private Attachment() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.Attachment fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String ext = null;
            String original = null;
            String preview = null;
            Integer size = null;
            String title = null;
            String type = null;
            while (true) {
                // Indices 0 to 4 are tested explicitly, anything other than 5 returns, and index 5
                // falls to the final else that reads type.
                int index = reader.selectName(RESPONSE_NAMES);
                if (index == 0) {
                    ext = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index == 1) {
                    original = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index == 2) {
                    preview = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index == 3) {
                    // Read as a nullable Integer, so a JSON null gives null rather than 0.
                    size = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                } else if (index == 4) {
                    title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index != 5) {
                    // Keys never seen stay null, so an attachment holding only ext and size yields
                    // null original, preview, title and type.
                    return new FirstMessagesFeedQuery.Attachment(ext, original, preview, size, title, type);
                } else {
                    type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FirstMessagesFeedQuery.Attachment attachment) throws IOException {
            // Keys are written in RESPONSE_NAMES order, and null values, including a null size,
            // are written as JSON null.
            writer.name("ext");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, attachment.getExt());
            writer.name("original");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, attachment.getOriginal());
            writer.name("preview");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, attachment.getPreview());
            writer.name("size");
            Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, attachment.getSize());
            writer.name("title");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, attachment.getTitle());
            writer.name("type");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, attachment.getType());
        }
    }

    public static final class PageInfo implements Adapter<FirstMessagesFeedQuery.PageInfo> {

        public static final PageInfo INSTANCE = new PageInfo();

        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"cursor", "hasNextPage"});

        private PageInfo() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.PageInfo fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String cursor = null;
            Boolean hasNextPage = null;
            while (true) {
                int index = reader.selectName(getRESPONSE_NAMES());
                if (index == 0) {
                    cursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index != 1) {
                    // Any index other than 0 or 1 ends reading; hasNextPage stays null, not false,
                    // when the key was absent.
                    return new FirstMessagesFeedQuery.PageInfo(cursor, hasNextPage);
                } else {
                    hasNextPage = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FirstMessagesFeedQuery.PageInfo pageInfo) throws IOException {
            // Both keys are written even when their values are null, with cursor first.
            writer.name("cursor");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, pageInfo.getCursor());
            writer.name("hasNextPage");
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, pageInfo.getHasNextPage());
        }
    }
}
