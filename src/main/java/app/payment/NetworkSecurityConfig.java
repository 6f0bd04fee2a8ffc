/*
 * Holds the inputs for building the HTTP client: an OkHttp builder, an SSL config and a merchant
 * store, all fixed at construction. It also has mutable public slots for the connection settings,
 * built client and network component, which are assigned after construction.
 */
package app.payment;

public final class NetworkSecurityConfig {
    public final okhttp3.OkHttpClient.Builder clientFactory;
    public ConnectionSettings connectionSpec;
    public ApiClient httpClient;
    public okhttp3.OkHttpClient clientBuilder;
    public NetworkComponent networkComponent;
    public final MerchantStore sslConfig;
    public final SslConfig loggerProvider;

    public NetworkSecurityConfig(SslConfig sslConfig, okhttp3.OkHttpClient.Builder builder, MerchantStore merchantStore) {
        this.loggerProvider = sslConfig;
        this.clientFactory = builder;
        this.sslConfig = merchantStore;
    }

    /**
     * Returns whatever httpClient holds, or null while it is unassigned.
     */
    public final ApiClient getHttpClient() {
        ApiClient client = this.httpClient;
        if (client != null) {
            return client;
        }
        return null;
    }
}
