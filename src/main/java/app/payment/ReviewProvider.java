package app.payment;

import di.Checks;
import di.Provider;
import inject.LazyProvider;

public final class ReviewProvider implements Provider {
    public final MerchantProvider merchantProvider;
    public final LazyProvider eventChannelProvider;
    public final ReviewSourceProvider reviewSourceProvider;
    public final LazyProvider featureFlagsProvider;

    public ReviewProvider(SdkDataKeyModule sdk, MerchantProvider merchantProvider, LazyProvider eventChannelProvider,
            ReviewSourceProvider reviewSourceProvider, LazyProvider featureFlagsProvider) {
        this.merchantProvider = merchantProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.reviewSourceProvider = reviewSourceProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final Object get() {
        ConfigSource configSource = (ConfigSource) merchantProvider.get();
        EventChannel channel = (EventChannel) eventChannelProvider.get();
        ReviewSource source = (ReviewSource) reviewSourceProvider.get();
        FeatureFlags flags = (FeatureFlags) featureFlagsProvider.get();
        return (ReviewPresenter) Checks.requireNonNull(new ReviewPresenter(configSource, channel, source, flags));
    }
}
