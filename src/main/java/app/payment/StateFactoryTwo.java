/*
 * Dagger factory that builds a new SessionStateHolder on every get. It resolves FeatureFlags,
 * PaymentState, SessionToken and SettingsMarker from four providers and passes them to the
 * constructor in that order. The module argument is ignored. A provider that supplies the wrong
 * type fails with ClassCastException at get.
 */
package app.payment;

public final class StateFactoryTwo implements dagger.internal.Factory {
    public final javax.inject.Provider featureFlagsProvider;
    public final javax.inject.Provider paymentStateProvider;
    public final javax.inject.Provider sessionTokenProvider;
    public final javax.inject.Provider settingsProvider;

    public StateFactoryTwo(ModuleMarker module, javax.inject.Provider featureFlagsProvider, javax.inject.Provider paymentStateProvider, javax.inject.Provider sessionTokenProvider, javax.inject.Provider settingsProvider) {
        this.featureFlagsProvider = featureFlagsProvider;
        this.paymentStateProvider = paymentStateProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        FeatureFlags featureFlags = (FeatureFlags) this.featureFlagsProvider.get();
        PaymentState paymentState = (PaymentState) this.paymentStateProvider.get();
        SessionToken sessionToken = (SessionToken) this.sessionTokenProvider.get();
        SettingsMarker settingsMarker = (SettingsMarker) this.settingsProvider.get();
        // checkNotNullFromProvides passes the new holder through unchanged, since a freshly built
        // object is never null.
        return (SessionStateHolder) dagger.internal.Preconditions.checkNotNullFromProvides(new SessionStateHolder(featureFlags, paymentState, sessionToken, settingsMarker));
    }
}
