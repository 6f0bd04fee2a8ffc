package app.payment;

import android.content.Context;

public final class ContextBoundProvider implements fr.d_2 {
    public final fr.d_2 contextProvider;

    public ContextBoundProvider(ContextModule module, fr.d_2 provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        // Each get() builds a new ServiceHandler from the context current at that moment.
        Context context = (Context) this.contextProvider.get();
        return (ServiceHandler) fr.h_2.e(new ServiceHandler(context));
    }
}
