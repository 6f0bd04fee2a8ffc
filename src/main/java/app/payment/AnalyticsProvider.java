package app.payment;

import android.content.Context;

import di.Checks;
import di.Provider;

public final class AnalyticsProvider implements Provider {
    public final Provider contextProvider;

    public AnalyticsProvider(AnalyticsModule module, Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Analytics analytics = new Analytics(context);
        return (Analytics) Checks.requireNonNull(analytics);
    }
}
