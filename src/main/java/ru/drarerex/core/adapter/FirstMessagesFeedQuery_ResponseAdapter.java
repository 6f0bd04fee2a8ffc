package ru.drarerex.core.adapter;

import d2.f_2;
import d2.g_2;

import java.io.IOException;
import java.util.List;

import ru.drarerex.core.FirstMessagesFeedQuery;

import kotlin.collections.CollectionsKt;

import z1.b_2;
import z1.d_2;
import z1.r_2;

/**
 * Holds the adapters for the FirstMessagesFeedQuery response. Each nested class reads and writes
 * one object of the response tree, and they refer to each other through their INSTANCE singletons.
 */
public final class FirstMessagesFeedQuery_ResponseAdapter {

    public static final FirstMessagesFeedQuery_ResponseAdapter INSTANCE = new FirstMessagesFeedQuery_ResponseAdapter();

    private FirstMessagesFeedQuery_ResponseAdapter() {
    }

    /**
     * Adapter for the top-level response object, which carries only the messagesFeed field.
     */
    public static final class Data implements b_2<FirstMessagesFeedQuery.Data> {

        public static final Data INSTANCE = new Data();

        /**
         * A name's position in this list is the index the read loop branches on, so "messagesFeed"
         * must stay at index 0.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("messagesFeed");

        private Data() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.Data fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            FirstMessagesFeedQuery.MessagesFeed messagesFeed = null;
            // Reads fields until a name outside RESPONSE_NAMES or the end of the object
            while (true) {
                int index = reader.s1(getRESPONSE_NAMES());
                if (index != 0) {
                    break;
                }
                // A repeated messagesFeed key overwrites the earlier value. If the key never
                // appears, Data is built with a null feed.
                messagesFeed = d_2.b(d_2.d(MessagesFeed.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);
            }
            return new FirstMessagesFeedQuery.Data(messagesFeed);
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, FirstMessagesFeedQuery.Data data) throws IOException {
            // The messagesFeed key is always written, even when the feed is null.
            writer.D1("messagesFeed");
            d_2.b(d_2.d(MessagesFeed.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, data.getMessagesFeed());
        }
    }

    /**
     * Adapter for the feed object: its message list and its paging info.
     */
    public static final class MessagesFeed implements b_2<FirstMessagesFeedQuery.MessagesFeed> {

        public static final MessagesFeed INSTANCE = new MessagesFeed();

        /**
         * Index 0 selects the messages branch and index 1 the pageInfo branch. Reordering this
         * list swaps which adapter reads which value.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"messages", "pageInfo"});

        private MessagesFeed() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.MessagesFeed fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            List messages = null;
            FirstMessagesFeedQuery.PageInfo pageInfo = null;
            while (true) {
                int index = reader.s1(getRESPONSE_NAMES());
                if (index == 0) {
                    // The messages value is read as a list whose elements each go through
                    // Message.INSTANCE.
                    messages = d_2.b(d_2.a(d_2.b(d_2.d(Message.INSTANCE, false, 1, null)))).fromJson(reader, customScalarAdapters);
                } else if (index != 1) {
                    break;
                } else {
                    pageInfo = d_2.b(d_2.d(PageInfo.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);
                }
            }
            return new FirstMessagesFeedQuery.MessagesFeed(messages, pageInfo);
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, FirstMessagesFeedQuery.MessagesFeed messagesFeed) throws IOException {
            // Writes messages and then pageInfo, the same order as RESPONSE_NAMES. Both keys are
            // written whether or not their values are null.
            writer.D1("messages");
            d_2.b(d_2.a(d_2.b(d_2.d(Message.INSTANCE, false, 1, null)))).toJson(writer, customScalarAdapters, messagesFeed.getMessages());
            writer.D1("pageInfo");
            d_2.b(d_2.d(PageInfo.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, messagesFeed.getPageInfo());
        }
    }

    /**
     * Adapter for a single message in the feed.
     */
    public static final class Message implements b_2<FirstMessagesFeedQuery.Message> {

        public static final Message INSTANCE = new Message();

        /**
         * Index n here must match case n in fromJson; for example, "insertedAt" is index 5 and is
         * read by case 5. Inserting a name shifts every later case.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"id", "activityId", "body", "customerId", "operatorId", "insertedAt", "isRead", "sender", "receiver", "attachment"});

        private Message() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.Message fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            String id = null;
            String activityId = null;
            String body = null;
            String customerId = null;
            String operatorId = null;
            // insertedAt is kept as a plain Object, unlike the other fields, which are String,
            // Boolean or Attachment.
            Object insertedAt = null;
            Boolean isRead = null;
            String sender = null;
            String receiver = null;
            FirstMessagesFeedQuery.Attachment attachment = null;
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
                    // The first index outside 0 to 9 returns the message, and every field not read
                    // by then is null. A repeated key keeps its last value.
                    default:
                        return new FirstMessagesFeedQuery.Message(id, activityId, body, customerId, operatorId, insertedAt, isRead, sender, receiver, attachment);
                }
            }
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, FirstMessagesFeedQuery.Message message) throws IOException {
            // Writes all ten keys in RESPONSE_NAMES order, null values included.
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
     * Adapter for a message attachment.
     */
    public static final class Attachment implements b_2<FirstMessagesFeedQuery.Attachment> {

        public static final Attachment INSTANCE = new Attachment();

        /**
         * "size" at index 3 is the only field read as an Integer; the other five are strings.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"ext", "original", "preview", "size", "title", "type"});

        private Attachment() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.Attachment fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            String ext = null;
            String original = null;
            String preview = null;
            Integer size = null;
            String title = null;
            String type = null;
            while (true) {
                // Reads the list directly instead of through getRESPONSE_NAMES(); both give the
                // same list.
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
                    return new FirstMessagesFeedQuery.Attachment(ext, original, preview, size, title, type);
                } else {
                    type = d_2.i.fromJson(reader, customScalarAdapters);
                }
            }
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, FirstMessagesFeedQuery.Attachment attachment) throws IOException {
            // Writes all six keys in RESPONSE_NAMES order, null values included.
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
    public static final class PageInfo implements b_2<FirstMessagesFeedQuery.PageInfo> {

        public static final PageInfo INSTANCE = new PageInfo();

        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"cursor", "hasNextPage"});

        private PageInfo() {
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public FirstMessagesFeedQuery.PageInfo fromJson(f_2 reader, r_2 customScalarAdapters) throws IOException {
            String cursor = null;
            Boolean hasNextPage = null;
            while (true) {
                int index = reader.s1(getRESPONSE_NAMES());
                if (index == 0) {
                    cursor = d_2.i.fromJson(reader, customScalarAdapters);
                } else if (index != 1) {
                    return new FirstMessagesFeedQuery.PageInfo(cursor, hasNextPage);
                } else {
                    hasNextPage = d_2.l.fromJson(reader, customScalarAdapters);
                }
            }
        }

        @Override
        public void toJson(g_2 writer, r_2 customScalarAdapters, FirstMessagesFeedQuery.PageInfo pageInfo) throws IOException {
            // Writes cursor and then hasNextPage, null values included.
            writer.D1("cursor");
            d_2.i.toJson(writer, customScalarAdapters, pageInfo.getCursor());
            writer.D1("hasNextPage");
            d_2.l.toJson(writer, customScalarAdapters, pageInfo.getHasNextPage());
        }
    }
}
