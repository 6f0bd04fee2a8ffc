/*
 * Dagger provider that builds a new EventRouter from a config source, event channel and feature
 * flags on every call.
 */
package app.payment;

import dagger.internal.Provider;

public final class SessionProvider2 implements Provider {
    public final MerchantProvider merchantProvider;
    public final Provider eventChannelProvider;
    public final Provider featureFlagsProvider;

    public SessionProvider2(MerchantProvider merchantProvider, Provider eventChannelProvider, Provider featureFlagsProvider) {
        this.merchantProvider = merchantProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final Object get() {
        // The config source comes from the merchant provider; the result is returned without a
        // null check.
        ConfigSource configSource = (ConfigSource) merchantProvider.get();
        EventChannel channel = (EventChannel) eventChannelProvider.get();
        FeatureFlags flags = (FeatureFlags) featureFlagsProvider.get();
        return new EventRouter(configSource, channel, flags);
    }
}
