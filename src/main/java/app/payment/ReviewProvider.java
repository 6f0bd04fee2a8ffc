/*
 * Dagger provider that resolves a config source, event channel, review source and feature flags
 * and combines them into a new ReviewPresenter on each call.
 */
package app.payment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewProvider implements Provider {
    public final MerchantProvider merchantProvider;
    public final Provider eventChannelProvider;
    public final ReviewSourceProvider reviewSourceProvider;
    public final Provider featureFlagsProvider;

    public ReviewProvider(SdkDataKeyModule sdk, MerchantProvider merchantProvider, Provider eventChannelProvider,
            ReviewSourceProvider reviewSourceProvider, Provider featureFlagsProvider) {
        this.merchantProvider = merchantProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.reviewSourceProvider = reviewSourceProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final Object get() {
        // The merchant provider supplies the ConfigSource; each value is cast, so a wrong type
        // throws ClassCastException.
        ConfigSource configSource = (ConfigSource) merchantProvider.get();
        EventChannel channel = (EventChannel) eventChannelProvider.get();
        ReviewSource source = (ReviewSource) reviewSourceProvider.get();
        FeatureFlags flags = (FeatureFlags) featureFlagsProvider.get();
        // The presenter is null-checked as Dagger requires; the SDK module argument is not kept.
        return (ReviewPresenter) Preconditions.checkNotNullFromProvides(new ReviewPresenter(configSource, channel, source, flags));
    }
}
