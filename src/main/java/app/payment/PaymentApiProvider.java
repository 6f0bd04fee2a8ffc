/*
 * Dagger factory that chooses the PaymentApi implementation from the SDK environment setting. Both
 * branches share the merchant store. One also takes the context and API config; the other takes
 * the network security config.
 */
package app.payment;

import android.content.Context;

public final class PaymentApiProvider implements dagger.internal.Factory {
    public final dagger.internal.Factory contextProvider;
    public final javax.inject.Provider networkConfigProvider;
    public final ApiConfigProvider configProvider;
    public final javax.inject.Provider storeProvider;

    public PaymentApiProvider(ModuleMarker moduleMarker, dagger.internal.Factory contextProvider, javax.inject.Provider networkConfigProvider, ApiConfigProvider configProvider, javax.inject.Provider storeProvider) {
        this.contextProvider = contextProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // All four dependencies are fetched before the branch, so each provider runs even when its
        // value goes unused in the chosen branch.
        Context apiContext = (Context) this.contextProvider.get();
        NetworkSecurityConfig gatewayConfig = (NetworkSecurityConfig) this.networkConfigProvider.get();
        ApiConfig config = (ApiConfig) this.configProvider.get();
        MerchantStore controller = (MerchantStore) this.storeProvider.get();
        // Environment 5 uses the context-based client, any other the gateway one
        if (SdkSettings.environment == 5) {
            // SdkSettings.environment is read on each call, so a changed setting affects the next
            // instance built.
            return (PaymentApi) dagger.internal.Preconditions.checkNotNullFromProvides(new ResponseOwner(apiContext, config, controller));
        }
        return (PaymentApi) dagger.internal.Preconditions.checkNotNullFromProvides(new PaymentApiDelegate(gatewayConfig, controller));
    }
}
