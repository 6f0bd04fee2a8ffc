/*
 * Dagger provider that builds a new PreferencesStorage2 from the provided Context on every call
 * and returns it, null-checked, as a PreferencesStore; the placeholder argument is not kept.
 */
package app.payment;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesStoreProvider implements Provider {
    public final Provider contextProvider;

    public PreferencesStoreProvider(Placeholder placeholder, Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        PreferencesStorage2 storage = new PreferencesStorage2(context);
        return (PreferencesStore) Preconditions.checkNotNullFromProvides(storage);
    }
}
