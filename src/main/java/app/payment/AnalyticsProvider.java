/*
 * Dagger provider that builds a new Analytics from the provided Context on every call, with no
 * caching of its own.
 */
package app.payment;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsProvider implements Provider {
    public final Provider contextProvider;

    public AnalyticsProvider(AnalyticsModule module, Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Analytics analytics = new Analytics(context);
        // Throws if the result is null, as Dagger requires of provides methods.
        return (Analytics) Preconditions.checkNotNullFromProvides(analytics);
    }
}
