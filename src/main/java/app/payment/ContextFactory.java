package app.payment;

import android.content.Context;

public final class ContextFactory implements fr.d_2 {
    public final fr.d_2 contextProvider;

    public ContextFactory(ContextModule contextModule, fr.d_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Each call wraps whatever Context the provider returns in a new ContextHolder.
        return (ContextHolder) fr.h_2.e(new ContextHolder((Context) this.contextProvider.get()));
    }
}
