package app.payment;

import di.Provider;
import inject.LazyProvider;

public final class SessionProvider2 implements Provider {
    public final MerchantProvider merchantProvider;
    public final LazyProvider eventChannelProvider;
    public final LazyProvider featureFlagsProvider;

    public SessionProvider2(MerchantProvider merchantProvider, LazyProvider eventChannelProvider, LazyProvider featureFlagsProvider) {
        this.merchantProvider = merchantProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final Object get() {
        ConfigSource configSource = (ConfigSource) merchantProvider.get();
        EventChannel channel = (EventChannel) eventChannelProvider.get();
        FeatureFlags flags = (FeatureFlags) featureFlagsProvider.get();
        return new EventRouter(configSource, channel, flags);
    }
}
