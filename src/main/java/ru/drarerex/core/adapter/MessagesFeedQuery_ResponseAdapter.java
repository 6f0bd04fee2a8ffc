package ru.drarerex.core.adapter;

import d2.f_2;
import d2.g_2;

import java.io.IOException;
import java.util.List;

import ru.drarerex.core.MessagesFeedQuery;

import kotlin.collections.CollectionsKt;

import z1.b_2;
import z1.d_2;
import z1.r_2;

/**
 * Holds the adapters for the MessagesFeedQuery response. Each nested class handles one object of
 * the response tree, and they refer to each other through their INSTANCE singletons.
 */
public final class MessagesFeedQuery_ResponseAdapter {

    public static final MessagesFeedQuery_ResponseAdapter INSTANCE = new MessagesFeedQuery_ResponseAdapter();

    private MessagesFeedQuery_ResponseAdapter() {
    }

    /**
     * Adapter for the top-level response object, holding only messagesFeed.
     */
    public static final class Data implements b_2<MessagesFeedQuery.Data> {

        public static final Data INSTANCE = new Data();

        /**
         * The read loop treats index 0 as "messagesFeed", so that name must stay first.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("messagesFeed");

        private Data() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.Data fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            MessagesFeedQuery.MessagesFeed messagesFeed = null;
            // Reads fields until a name outside RESPONSE_NAMES or the end of the object
            while (true) {
                int index = reader.s1(getRESPONSE_NAMES());
                if (index != 0) {
                    break;
                }
                // A repeated messagesFeed key keeps the last value. A missing key leaves the feed
                // null in Data.
                messagesFeed = d_2.b(d_2.d(MessagesFeed.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);
            }
            return new MessagesFeedQuery.Data(messagesFeed);
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, MessagesFeedQuery.Data data) throws IOException {
            // The key is written even when the feed is null.
            writer.D1("messagesFeed");
            d_2.b(d_2.d(MessagesFeed.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, data.getMessagesFeed());
        }
    }

    /**
     * Adapter for the feed object: messages plus paging info.
     */
    public static final class MessagesFeed implements b_2<MessagesFeedQuery.MessagesFeed> {

        public static final MessagesFeed INSTANCE = new MessagesFeed();

        /**
         * Index 0 goes to the message list and index 1 to pageInfo. Changing the order here
         * changes which branch reads each value.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"messages", "pageInfo"});

        private MessagesFeed() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.MessagesFeed fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            List messages = null;
            MessagesFeedQuery.PageInfo pageInfo = null;
            while (true) {
                int index = reader.s1(getRESPONSE_NAMES());
                if (index == 0) {
                    // Each element of the messages list is read through Message.INSTANCE.
                    messages = d_2.b(d_2.a(d_2.b(d_2.d(Message.INSTANCE, false, 1, null)))).fromJson(reader, customScalarAdapters);
                } else if (index != 1) {
                    break;
                } else {
                    pageInfo = d_2.b(d_2.d(PageInfo.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);
                }
            }
            return new MessagesFeedQuery.MessagesFeed(messages, pageInfo);
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, MessagesFeedQuery.MessagesFeed messagesFeed) throws IOException {
            // Keys are written in RESPONSE_NAMES order, and both are written even when their
            // values are null.
            writer.D1("messages");
            d_2.b(d_2.a(d_2.b(d_2.d(Message.INSTANCE, false, 1, null)))).toJson(writer, customScalarAdapters, messagesFeed.getMessages());
            writer.D1("pageInfo");
            d_2.b(d_2.d(PageInfo.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, messagesFeed.getPageInfo());
        }
    }

    /**
     * Adapter for one message in the feed.
     */
    public static final class Message implements b_2<MessagesFeedQuery.Message> {

        public static final Message INSTANCE = new Message();

        /**
         * Each name's index equals its case number in fromJson; for example, "attachment" is index
         * 9 and case 9. Adding a name in the middle renumbers the later cases.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"id", "activityId", "body", "customerId", "operatorId", "insertedAt", "isRead", "sender", "receiver", "attachment"});

        private Message() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.Message fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            String id = null;
            String activityId = null;
            String body = null;
            String customerId = null;
            String operatorId = null;
            // insertedAt is held as a plain Object; every other field has a concrete type.
            Object insertedAt = null;
            Boolean isRead = null;
            String sender = null;
            String receiver = null;
            MessagesFeedQuery.Attachment attachment = null;
            while (true) {
                switch (reader.s1(getRESPONSE_NAMES())) {
                    case 0:
                        id = d_2.i.fromJson(reader, customScalarAdapters);
                        break;
                    case 1:
                        activityId = d_2.i.fromJson(reader, customScalarAdapters);
                        break;
                    case 2:
                        body = d_2.i.fromJson(reader, customScalarAdapters);
                        break;
                    case 3:
                        customerId = d_2.i.fromJson(reader, customScalarAdapters);
                        break;
                    case 4:
                        operatorId = d_2.i.fromJson(reader, customScalarAdapters);
                        break;
                    case 5:
                        insertedAt = d_2.m.fromJson(reader, customScalarAdapters);
                        break;
                    case 6:
                        isRead = d_2.l.fromJson(reader, customScalarAdapters);
                        break;
                    case 7:
                        sender = d_2.i.fromJson(reader, customScalarAdapters);
                        break;
                    case 8:
                        receiver = d_2.i.fromJson(reader, customScalarAdapters);
                        break;
                    case 9:
                        attachment = d_2.b(d_2.d(Attachment.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);
                        break;
                    // Returns on the first index outside 0 to 9. Unread fields are null, and a key
                    // seen twice keeps its later value.
                    default:
                        return new MessagesFeedQuery.Message(id, activityId, body, customerId, operatorId, insertedAt, isRead, sender, receiver, attachment);
                }
            }
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, MessagesFeedQuery.Message message) throws IOException {
            // All ten keys are written in list order, even the null ones.
            writer.D1("id");
            d_2.i.toJson(writer, customScalarAdapters, message.getId());
            writer.D1("activityId");
            d_2.i.toJson(writer, customScalarAdapters, message.getActivityId());
            writer.D1("body");
            d_2.i.toJson(writer, customScalarAdapters, message.getBody());
            writer.D1("customerId");
            d_2.i.toJson(writer, customScalarAdapters, message.getCustomerId());
            writer.D1("operatorId");
            d_2.i.toJson(writer, customScalarAdapters, message.getOperatorId());
            writer.D1("insertedAt");
            d_2.m.toJson(writer, customScalarAdapters, message.getInsertedAt());
            writer.D1("isRead");
            d_2.l.toJson(writer, customScalarAdapters, message.isRead());
            writer.D1("sender");
            d_2.i.toJson(writer, customScalarAdapters, message.getSender());
            writer.D1("receiver");
            d_2.i.toJson(writer, customScalarAdapters, message.getReceiver());
            writer.D1("attachment");
            d_2.b(d_2.d(Attachment.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, message.getAttachment());
        }
    }

    /**
     * Adapter for an attachment on a message.
     */
    public static final class Attachment implements b_2<MessagesFeedQuery.Attachment> {

        public static final Attachment INSTANCE = new Attachment();

        /**
         * Only "size" (index 3) is read as an Integer; the rest are strings.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"ext", "original", "preview", "size", "title", "type"});

        private Attachment() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.Attachment fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            String ext = null;
            String original = null;
            String preview = null;
            Integer size = null;
            String title = null;
            String type = null;
            while (true) {
                // Uses the field directly rather than getRESPONSE_NAMES(); the list is the same.
                int index = reader.s1(RESPONSE_NAMES);
                if (index == 0) {
                    ext = d_2.i.fromJson(reader, customScalarAdapters);
                } else if (index == 1) {
                    original = d_2.i.fromJson(reader, customScalarAdapters);
                } else if (index == 2) {
                    preview = d_2.i.fromJson(reader, customScalarAdapters);
                } else if (index == 3) {
                    size = d_2.k.fromJson(reader, customScalarAdapters);
                } else if (index == 4) {
                    title = d_2.i.fromJson(reader, customScalarAdapters);
                } else if (index != 5) {
                    return new MessagesFeedQuery.Attachment(ext, original, preview, size, title, type);
                } else {
                    type = d_2.i.fromJson(reader, customScalarAdapters);
                }
            }
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, MessagesFeedQuery.Attachment attachment) throws IOException {
            // Writes the six keys in RESPONSE_NAMES order, null values included.
            writer.D1("ext");
            d_2.i.toJson(writer, customScalarAdapters, attachment.getExt());
            writer.D1("original");
            d_2.i.toJson(writer, customScalarAdapters, attachment.getOriginal());
            writer.D1("preview");
            d_2.i.toJson(writer, customScalarAdapters, attachment.getPreview());
            writer.D1("size");
            d_2.k.toJson(writer, customScalarAdapters, attachment.getSize());
            writer.D1("title");
            d_2.i.toJson(writer, customScalarAdapters, attachment.getTitle());
            writer.D1("type");
            d_2.i.toJson(writer, customScalarAdapters, attachment.getType());
        }
    }

    /**
     * Adapter for the feed's paging info.
     */
    public static final class PageInfo implements b_2<MessagesFeedQuery.PageInfo> {

        public static final PageInfo INSTANCE = new PageInfo();

        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"cursor", "hasNextPage"});

        private PageInfo() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public MessagesFeedQuery.PageInfo fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            String cursor = null;
            Boolean hasNextPage = null;
            while (true) {
                int index = reader.s1(getRESPONSE_NAMES());
                if (index == 0) {
                    cursor = d_2.i.fromJson(reader, customScalarAdapters);
                } else if (index != 1) {
                    return new MessagesFeedQuery.PageInfo(cursor, hasNextPage);
                } else {
                    hasNextPage = d_2.l.fromJson(reader, customScalarAdapters);
                }
            }
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, MessagesFeedQuery.PageInfo pageInfo) throws IOException {
            // Writes cursor and then hasNextPage, including null values.
            writer.D1("cursor");
            d_2.i.toJson(writer, customScalarAdapters, pageInfo.getCursor());
            writer.D1("hasNextPage");
            d_2.l.toJson(writer, customScalarAdapters, pageInfo.getHasNextPage());
        }
    }
}
