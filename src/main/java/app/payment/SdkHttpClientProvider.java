/*
 * Dagger factory that builds an OkHttp logging interceptor on each get call. The interceptor sends
 * its lines to a LoggerAdapter made from two provided dependencies and logs at BODY level, which
 * covers the headers and bodies of requests and responses.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SdkHttpClientProvider implements Factory {

    public final Provider apiProvider;

    public final Provider cacheProvider;

    /**
     * The first constructor argument is not stored.
     */
    public SdkHttpClientProvider(CookieStickyInterceptor authResolver, Provider tlsConfigProvider, Provider cookieProvider) {
        this.apiProvider = tlsConfigProvider;
        this.cacheProvider = cookieProvider;
    }

    @Override
    public final Object get() {

        Marker2 settingsRepository = (Marker2) apiProvider.get();

        SettingsMarker cookieStickyInterceptor = (SettingsMarker) cacheProvider.get();

        return (HttpLoggingInterceptor) Preconditions.checkNotNullFromProvides(
                new HttpLoggingInterceptor(new LoggerAdapter(settingsRepository, cookieStickyInterceptor)).setLevel(HttpLoggingInterceptor.Level.BODY)
        );
    }
}
