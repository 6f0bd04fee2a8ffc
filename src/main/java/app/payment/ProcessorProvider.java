/*
 * Dagger factory that wraps the provided context in a new ContextProcessor on each get call. The
 * result passes through Dagger's not-null check for provided values.
 */
package app.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessorProvider implements Factory {

    public final Factory contextProvider;

    public ProcessorProvider(ProcessorModule module, Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context parent = (Context) contextProvider.get();
        return (ContextProcessor) Preconditions.checkNotNullFromProvides(new ContextProcessor(parent));
    }
}
