/*
 * Dagger factory that creates a new ServiceHandler from the Context supplied by its provider on
 * each get; the module argument is not stored.
 */
package app.payment;

import android.content.Context;

public final class ContextBoundProvider implements dagger.internal.Factory {
    public final dagger.internal.Factory contextProvider;

    public ContextBoundProvider(ContextModule module, dagger.internal.Factory provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        return (ServiceHandler) dagger.internal.Preconditions.checkNotNullFromProvides(new ServiceHandler(context));
    }
}
