package ru.drarerex.core.adapter;

import d2.f_2;
import d2.g_2;

import java.io.IOException;

import ru.drarerex.core.FirstMessagesFeedQuery;

import z1.b_2;
import z1.d_2;
import z1.g0_2;
import z1.r_2;

/**
 * Writes the query's variables. The adapter is only used for output, so reading is unsupported.
 */
public final class FirstMessagesFeedQuery_VariablesAdapter implements b_2<FirstMessagesFeedQuery> {

    public static final FirstMessagesFeedQuery_VariablesAdapter INSTANCE = new FirstMessagesFeedQuery_VariablesAdapter();

    private FirstMessagesFeedQuery_VariablesAdapter() {
    }

    @Override
    public FirstMessagesFeedQuery fromJson(f_2 reader, r_2 customScalarAdapters) {
        // Always throws, because variables are only ever written, never read back from JSON.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(g_2 writer, r_2 customScalarAdapters, FirstMessagesFeedQuery firstMessagesFeedQuery) throws IOException {
        // Only variables that carry a present value are written
        if (firstMessagesFeedQuery.getLimit() instanceof g0_2.c_2) {
            // When limit is not a g0_2.c_2, the "limit" key is left out entirely rather than
            // written as null.
            writer.D1("limit");
            d_2.e(d_2.k).toJson(writer, customScalarAdapters, (g0_2.c_2) firstMessagesFeedQuery.getLimit());
        }
    }
}
