/*
 * Dagger factory that wraps the Context from the given provider in a new ContextHolder on every
 * get. The ContextModule argument is not kept.
 */
package app.payment;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory {
    public final dagger.internal.Factory contextProvider;

    public ContextFactory(ContextModule contextModule, dagger.internal.Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return (ContextHolder) dagger.internal.Preconditions.checkNotNullFromProvides(new ContextHolder((Context) this.contextProvider.get()));
    }
}
