/*
 * A Dagger factory that asks ServiceFactory.create for a service built from the current Context
 * and an OkHttpClient. Both are read from its providers on each get() call.
 */
package app.payment;

import android.content.Context;

public final class ServiceProviderFactory implements dagger.internal.Factory {
    public final dagger.internal.Factory contextProvider;
    public final javax.inject.Provider optionsProvider;

    public ServiceProviderFactory(ServiceFactory serviceFactory, dagger.internal.Factory contextProvider, javax.inject.Provider optionsProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws NullPointerException if create returns null.
        return (j70.d_2) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceFactory.create((Context) contextProvider.get(),
                (okhttp3.OkHttpClient) optionsProvider.get()));
    }
}
