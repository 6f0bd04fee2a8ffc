package app.payment;

import android.content.Context;

/**
 * Picks the PaymentApi implementation from SdkSettings.environment at the time get is called.
 */
public final class PaymentApiProvider implements fr.d_2 {
    public final fr.d_2 contextProvider;
    public final ms.a_2 networkConfigProvider;
    public final ApiConfigProvider configProvider;
    public final ms.a_2 storeProvider;

    public PaymentApiProvider(ModuleMarker moduleMarker, fr.d_2 contextProvider, ms.a_2 networkConfigProvider, ApiConfigProvider configProvider, ms.a_2 storeProvider) {
        this.contextProvider = contextProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // All four providers are resolved before the branch, whichever client is built.
        Context apiContext = (Context) this.contextProvider.get();
        NetworkSecurityConfig gatewayConfig = (NetworkSecurityConfig) this.networkConfigProvider.get();
        ApiConfig config = (ApiConfig) this.configProvider.get();
        MerchantStore controller = (MerchantStore) this.storeProvider.get();
        // Environment 5 uses the context-based client, any other the gateway one
        if (SdkSettings.environment == 5) {
            return (PaymentApi) fr.h_2.e(new ResponseOwner(apiContext, config, controller));
        }
        return (PaymentApi) fr.h_2.e(new PaymentApiDelegate(gatewayConfig, controller));
    }
}
