package ru.drarerex.core.adapter;

import d2.f_2;
import d2.g_2;

import java.io.IOException;

import ru.drarerex.core.MessagesFeedQuery;

import z1.b_2;
import z1.d_2;
import z1.g0_2;
import z1.r_2;

/**
 * Writes the variables of MessagesFeedQuery. The adapter is output-only, so reading is not
 * supported.
 */
public final class MessagesFeedQuery_VariablesAdapter implements b_2<MessagesFeedQuery> {

    public static final MessagesFeedQuery_VariablesAdapter INSTANCE = new MessagesFeedQuery_VariablesAdapter();

    private MessagesFeedQuery_VariablesAdapter() {
    }

    @Override
    public MessagesFeedQuery fromJson(f_2 reader, r_2 customScalarAdapters) {
        // Always throws; these variables are never parsed back from JSON.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(g_2 writer, r_2 customScalarAdapters, MessagesFeedQuery messagesFeedQuery) throws IOException {
        // Only variables that carry a present value are written
        if (messagesFeedQuery.getCursor() instanceof g0_2.c_2) {
            // cursor is written before limit. Either key is omitted entirely, not written as null,
            // when its value is not a g0_2.c_2.
            writer.D1("cursor");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (g0_2.c_2) messagesFeedQuery.getCursor());
        }
        if (messagesFeedQuery.getLimit() instanceof g0_2.c_2) {
            writer.D1("limit");
            d_2.e(d_2.k).toJson(writer, customScalarAdapters, (g0_2.c_2) messagesFeedQuery.getLimit());
        }
    }
}
