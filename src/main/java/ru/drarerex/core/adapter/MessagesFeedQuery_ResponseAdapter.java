/*
 * Converts the JSON response of MessagesFeedQuery into its model types and back, using the same
 * nested shape as the FirstMessagesFeedQuery adapters: a root with messagesFeed, a feed with a
 * message list and pageInfo, and messages with an optional attachment. Reading runs top-down, and
 * each level matches keys with selectName against its RESPONSE_NAMES. Nested objects are handed to
 * the child adapter through NullableAdapter and ObjectAdapter. Values start as null and are
 * assembled into the model when the loop ends. Writing emits every key of each level in list
 * order, null values included.
 */
package ru.drarerex.core.adapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import ru.drarerex.core.MessagesFeedQuery;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.ListAdapter;

public final class MessagesFeedQuery_ResponseAdapter {

    /**
     * Only a container for the nested adapters; the private constructor keeps this singleton as
     * the sole instance.
     */
    public static final MessagesFeedQuery_ResponseAdapter INSTANCE = new MessagesFeedQuery_ResponseAdapter();

    private MessagesFeedQuery_ResponseAdapter() {
    }

    public static final class Data implements Adapter<MessagesFeedQuery.Data> {

        public static final Data INSTANCE = new Data();

        /**
         * selectName returns a position in this list, and fromJson treats position 0 as
         * messagesFeed.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("messagesFeed");

        private Data() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            // A response lacking messagesFeed leaves this null, and Data is built with a null
            // feed.
            MessagesFeedQuery.MessagesFeed messagesFeed = null;
            // Reads fields until a name outside RESPONSE_NAMES or the end of the object
            while (true) {
                // Only a match at index 0 continues the loop; a repeated messagesFeed key replaces
                // the value read before it.
                int index = reader.selectName(getRESPONSE_NAMES());
                if (index != 0) {
                    break;
                }
                // A JSON null yields null directly; a JSON object is entered by ObjectAdapter and
                // its fields are read by MessagesFeed.fromJson.
                messagesFeed = new NullableAdapter<>(new ObjectAdapter<>(MessagesFeed.INSTANCE, false)).fromJson(reader, customScalarAdapters);
            }
            return new MessagesFeedQuery.Data(messagesFeed);
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, MessagesFeedQuery.Data data) throws IOException {
            // Assumes the caller has already opened the enclosing object; a null feed is emitted
            // as an explicit JSON null.
            writer.name("messagesFeed");
            new NullableAdapter<>(new ObjectAdapter<>(MessagesFeed.INSTANCE, false)).toJson(writer, customScalarAdapters, data.getMessagesFeed());
        }
    }

    public static final class MessagesFeed implements Adapter<MessagesFeedQuery.MessagesFeed> {

        public static final MessagesFeed INSTANCE = new MessagesFeed();

        /**
         * fromJson reads index 0 as messages and index 1 as pageInfo, so this order must stay as
         * it is.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"messages", "pageInfo"});

        private MessagesFeed() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.MessagesFeed fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            // Remains null when messages is absent or null in the JSON, while an empty array
            // produces an empty list.
            List messages = null;
            MessagesFeedQuery.PageInfo pageInfo = null;
            while (true) {
                int index = reader.selectName(getRESPONSE_NAMES());
                // Index 0 is handled first, any index but 1 breaks out, and index 1 ends up in the
                // final else that reads pageInfo.
                if (index == 0) {
                    // Nullability is allowed at two levels: for the list as a whole by the outer
                    // NullableAdapter, and for each element by the inner one; every non-null
                    // element is read by Message.fromJson inside ObjectAdapter.
                    messages = new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(Message.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
                } else if (index != 1) {
                    break;
                } else {
                    pageInfo = new NullableAdapter<>(new ObjectAdapter<>(PageInfo.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                }
            }
            // Built after the loop, so each argument holds the last value read for its key, or
            // null if the key never came.
            return new MessagesFeedQuery.MessagesFeed(messages, pageInfo);
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, MessagesFeedQuery.MessagesFeed messagesFeed) throws IOException {
            // Writes both keys on every call in RESPONSE_NAMES order; null list entries are
            // written as null array elements.
            writer.name("messages");
            new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(Message.INSTANCE, false)))).toJson(writer, customScalarAdapters, messagesFeed.getMessages());
            writer.name("pageInfo");
            new NullableAdapter<>(new ObjectAdapter<>(PageInfo.INSTANCE, false)).toJson(writer, customScalarAdapters, messagesFeed.getPageInfo());
        }
    }

    public static final class Message implements Adapter<MessagesFeedQuery.Message> {

        public static final Message INSTANCE = new Message();

        /**
         * The switch in fromJson maps cases 0 to 9 to this order; changing the order here without
         * changing the cases would assign values to the wrong fields.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"id", "activityId", "body", "customerId", "operatorId", "insertedAt", "isRead", "sender", "receiver", "attachment"});

        private Message() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.Message fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            // Starting every field at null means keys missing from the message object become null
            // in the built Message.
            String id = null;
            String activityId = null;
            String body = null;
            String customerId = null;
            String operatorId = null;
            // Stored as Object since NullableAnyAdapter returns the reader's generic value; no
            // date parsing takes place in this adapter.
            Object insertedAt = null;
            Boolean isRead = null;
            String sender = null;
            String receiver = null;
            MessagesFeedQuery.Attachment attachment = null;
            while (true) {
                // Only the default branch leaves the loop, returning the Message once selectName
                // gives an index outside 0 to 9.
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
                        // null in the JSON gives a null attachment; an object is entered by
                        // ObjectAdapter and read by Attachment.fromJson.
                        attachment = new NullableAdapter<>(new ObjectAdapter<>(Attachment.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        break;
                    default:
                        return new MessagesFeedQuery.Message(id, activityId, body, customerId, operatorId, insertedAt, isRead, sender, receiver, attachment);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, MessagesFeedQuery.Message message) throws IOException {
            // Every key is written even if it was missing when read, so a message read without
            // sender is written back with "sender": null.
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

    public static final class Attachment implements Adapter<MessagesFeedQuery.Attachment> {

        public static final Attachment INSTANCE = new Attachment();

        /**
         * The if-chain in fromJson tests indices 0 to 5 in exactly this order.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"ext", "original", "preview", "size", "title", "type"});

        private Attachment() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.Attachment fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String ext = null;
            String original = null;
            String preview = null;
            Integer size = null;
            String title = null;
            String type = null;
            while (true) {
                // 0 to 4 each have their own branch, any index but 5 returns, and 5 reaches the
                // last else that fills type.
                int index = reader.selectName(RESPONSE_NAMES);
                if (index == 0) {
                    ext = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index == 1) {
                    original = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index == 2) {
                    preview = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index == 3) {
                    // A JSON null size gives a null Integer, not 0.
                    size = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                } else if (index == 4) {
                    title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index != 5) {
                    // Values never read stay null: an attachment carrying only title yields null
                    // ext, original, preview, size and type.
                    return new MessagesFeedQuery.Attachment(ext, original, preview, size, title, type);
                } else {
                    type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, MessagesFeedQuery.Attachment attachment) throws IOException {
            // Written in RESPONSE_NAMES order, with null values such as a missing size written as
            // JSON null.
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

    public static final class PageInfo implements Adapter<MessagesFeedQuery.PageInfo> {

        public static final PageInfo INSTANCE = new PageInfo();

        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"cursor", "hasNextPage"});

        private PageInfo() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.PageInfo fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            String cursor = null;
            Boolean hasNextPage = null;
            while (true) {
                int index = reader.selectName(getRESPONSE_NAMES());
                if (index == 0) {
                    cursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else if (index != 1) {
                    // Reading stops on any index except 0 and 1; an absent hasNextPage is passed
                    // on as null rather than false.
                    return new MessagesFeedQuery.PageInfo(cursor, hasNextPage);
                } else {
                    hasNextPage = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, MessagesFeedQuery.PageInfo pageInfo) throws IOException {
            // cursor is written first, then hasNextPage, and both appear even when null.
            writer.name("cursor");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, pageInfo.getCursor());
            writer.name("hasNextPage");
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, pageInfo.getHasNextPage());
        }
    }
}
