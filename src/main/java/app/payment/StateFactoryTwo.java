package app.payment;

public final class StateFactoryTwo implements fr.d_2 {
    public final ms.a_2 featureFlagsProvider;
    public final ms.a_2 paymentStateProvider;
    public final ms.a_2 sessionTokenProvider;
    public final ms.a_2 settingsProvider;

    /**
     * Each provider is cast on get, so it must yield the type listed in get or throw
     * ClassCastException.
     */
    public StateFactoryTwo(ModuleMarker module, ms.a_2 featureFlagsProvider, ms.a_2 paymentStateProvider, ms.a_2 sessionTokenProvider, ms.a_2 settingsProvider) {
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
        // settingsProvider only has to yield a SettingsMarker, an interface with no members.
        SettingsMarker settingsMarker = (SettingsMarker) this.settingsProvider.get();
        return (SessionStateHolder) fr.h_2.e(new SessionStateHolder(featureFlags, paymentState, sessionToken, settingsMarker));
    }
}
