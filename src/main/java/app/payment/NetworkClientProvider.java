/*
 * Dagger provider that returns an HttpClient builder, not a built client, preset with the
 * converter factory, API interceptor, a 20 second timeout and TLS settings.
 */
package app.payment;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import converter.ConverterFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import http.ApiInterceptor;
import http.HttpClient;

public final class NetworkClientProvider implements Provider {
    public final SettingsProvider settingsProvider;
    public final Provider converterFactory;
    public final Provider socketConfigProvider;

    /**
     * The cookie interceptor argument is not stored.
     */
    public NetworkClientProvider(CookieStickyInterceptor cookie, SettingsProvider settingsProvider, Provider converterFactory, Provider socketConfigProvider) {
        this.settingsProvider = settingsProvider;
        this.converterFactory = converterFactory;
        this.socketConfigProvider = socketConfigProvider;
    }

    @Override
    public final Object get() {
        ApiInterceptor interceptor = (ApiInterceptor) settingsProvider.get();
        ConverterFactory converter = (ConverterFactory) converterFactory.get();
        TlsConfig tls = (TlsConfig) socketConfigProvider.get();
        HttpClient.Builder builder = new HttpClient().builder();
        builder = builder.converterFactory(converter);
        builder = builder.interceptor(interceptor);
        builder = builder.timeout(20000L, TimeUnit.MILLISECONDS);
        // The socket factory, trust manager and hostname verifier all come from the same
        // TlsConfig, so they stay paired.
        SSLSocketFactory socketFactory = tls.getSslContext().getSocketFactory();
        builder = builder.sslSocketFactory(socketFactory, tls.getTrustManager());
        builder = builder.hostnameVerifier(tls.getHostnameVerifier());
        // Callers must finish the builder themselves; each call starts from a new HttpClient
        // builder.
        return (HttpClient.Builder) Preconditions.checkNotNullFromProvides(builder);
    }
}
