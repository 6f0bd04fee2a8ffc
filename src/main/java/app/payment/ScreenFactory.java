/*
 * Assembles a PaymentScreen from twenty-nine dependencies, each held either as a javax Provider or
 * as a dedicated factory class with its own get method. Every get call on this factory asks each
 * source again and passes the results to the PaymentScreen constructor in field order. Whether a
 * value is shared between screens therefore depends on how each source is scoped. Unlike the other
 * factories here, the result is not run through a non-null check.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Factory for PaymentScreen with its dependencies. */
public final class ScreenFactory implements Factory<PaymentScreen> {
    /**
     * Supplies the PaymentResult2 that becomes the first PaymentScreen argument.
     */
    public final Provider<PaymentResult2> sessionTokenProvider;
    public final Provider<PaymentState> paymentStateProvider;
    public final FlowUseCaseFactory flowUseCaseFactory;
    public final ReviewProvider paymentProcessorProvider;
    public final PaymentFlowProvider paymentFlowProvider;
    public final RepositoryFactory paymentRepositoryProvider;
    public final ScreenDependenciesFactory screenDependenciesProvider;
    public final AuthGatewayProvider authGatewayProvider;
    public final CoroutineContextProvider coroutineContextProvider;
    public final OrderScreenInteractorFactory orderScreenInteractorProvider;
    /**
     * Supplies the FeatureFlags value passed as the eleventh argument.
     */
    public final Provider<FeatureFlags> merchantStoreProvider;
    public final Provider<FlagHolder2> flagHolderProvider;
    public final Provider<EventChannel> eventChannelProvider;
    public final StateHandlerProvider stateHandlerProvider;
    public final Provider<CardRepository> cardRepositoryProvider;
    public final CardStoreProvider cardStoreProvider;
    /**
     * Supplies the StateMarker argument. DataEmitter later passes a StateMarker and a
     * SettingsMarker back into PaymentScreen.handle along with each tool state.
     */
    public final Provider<StateMarker> stateMarkerProvider;
    public final AnalyticsProvider analyticsTrackerProvider;
    /**
     * This is the same NavigationHostFactory type that PaymentFactory and ViewModelFactory use to
     * get a host.
     */
    public final NavigationHostFactory navigationHostProvider;
    /**
     * The TLS and network security configs are fetched once for each screen at construction; this
     * factory does not apply them.
     */
    public final Provider<TlsConfig> tlsConfigProvider;
    public final Provider<NetworkSecurityConfig> networkSecurityConfigProvider;
    public final ContextBoundProvider randomIdGeneratorProvider;
    public final Provider<SettingsMarker> settingsMarkerProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final ProfileViewModelFactory profileViewModelFactory;
    public final SettingsProvider settingsProvider;
    public final ServiceFactory otpRequestHandlerProvider;
    public final Provider<PreferencesStorage> preferencesStorageProvider;
    public final AppLabelResolverFactory appLabelResolverProvider;

    /**
     * Stores each argument unchanged and calls none of them, so creating the factory builds no
     * dependencies.
     */
    public ScreenFactory(Provider<PaymentResult2> sessionTokenProvider,
            Provider<PaymentState> paymentStateProvider,
            FlowUseCaseFactory flowUseCaseFactory,
            ReviewProvider paymentProcessorProvider,
            PaymentFlowProvider paymentFlowProvider,
            RepositoryFactory paymentRepositoryProvider,
            ScreenDependenciesFactory screenDependenciesProvider,
            AuthGatewayProvider authGatewayProvider,
            CoroutineContextProvider coroutineContextProvider,
            OrderScreenInteractorFactory orderScreenInteractorProvider,
            Provider<FeatureFlags> merchantStoreProvider,
            Provider<FlagHolder2> flagHolderProvider,
            Provider<EventChannel> eventChannelProvider,
            StateHandlerProvider stateHandlerProvider,
            Provider<CardRepository> cardRepositoryProvider,
            CardStoreProvider cardStoreProvider,
            Provider<StateMarker> stateMarkerProvider,
            AnalyticsProvider analyticsTrackerProvider,
            NavigationHostFactory navigationHostProvider,
            Provider<TlsConfig> tlsConfigProvider,
            Provider<NetworkSecurityConfig> networkSecurityConfigProvider,
            ContextBoundProvider randomIdGeneratorProvider,
            Provider<SettingsMarker> settingsMarkerProvider,
            Provider<ErrorReporter> errorReporterProvider,
            ProfileViewModelFactory profileViewModelFactory,
            SettingsProvider settingsProvider,
            ServiceFactory otpRequestHandlerProvider,
            Provider<PreferencesStorage> preferencesStorageProvider,
            AppLabelResolverFactory appLabelResolverProvider) {
        this.sessionTokenProvider = sessionTokenProvider;
        this.paymentStateProvider = paymentStateProvider;
        this.flowUseCaseFactory = flowUseCaseFactory;
        this.paymentProcessorProvider = paymentProcessorProvider;
        this.paymentFlowProvider = paymentFlowProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.screenDependenciesProvider = screenDependenciesProvider;
        this.authGatewayProvider = authGatewayProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.orderScreenInteractorProvider = orderScreenInteractorProvider;
        this.merchantStoreProvider = merchantStoreProvider;
        this.flagHolderProvider = flagHolderProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.stateHandlerProvider = stateHandlerProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.cardStoreProvider = cardStoreProvider;
        this.stateMarkerProvider = stateMarkerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.navigationHostProvider = navigationHostProvider;
        this.tlsConfigProvider = tlsConfigProvider;
        this.networkSecurityConfigProvider = networkSecurityConfigProvider;
        this.randomIdGeneratorProvider = randomIdGeneratorProvider;
        this.settingsMarkerProvider = settingsMarkerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.profileViewModelFactory = profileViewModelFactory;
        this.settingsProvider = settingsProvider;
        this.otpRequestHandlerProvider = otpRequestHandlerProvider;
        this.preferencesStorageProvider = preferencesStorageProvider;
        this.appLabelResolverProvider = appLabelResolverProvider;
    }

    @Override
    public PaymentScreen get() {
        // Arguments are evaluated left to right, so a source that throws stops the build before
        // later sources are asked. The order must match PaymentScreen's parameter list exactly,
        // because the types, not the field names, decide what compiles.
        return new PaymentScreen(sessionTokenProvider.get(),
        paymentStateProvider.get(),
        flowUseCaseFactory.get(),
        paymentProcessorProvider.get(),
        paymentFlowProvider.get(),
        paymentRepositoryProvider.get(),
        screenDependenciesProvider.get(),
        authGatewayProvider.get(),
        coroutineContextProvider.get(),
        orderScreenInteractorProvider.get(),
        merchantStoreProvider.get(),
        flagHolderProvider.get(),
        eventChannelProvider.get(),
        stateHandlerProvider.get(),
        cardRepositoryProvider.get(),
        cardStoreProvider.get(),
        stateMarkerProvider.get(),
        analyticsTrackerProvider.get(),
        navigationHostProvider.get(),
        tlsConfigProvider.get(),
        networkSecurityConfigProvider.get(),
        randomIdGeneratorProvider.get(),
        settingsMarkerProvider.get(),
        errorReporterProvider.get(),
        profileViewModelFactory.get(),
        settingsProvider.get(),
        otpRequestHandlerProvider.get(),
        preferencesStorageProvider.get(),
        appLabelResolverProvider.get());
    }
}
