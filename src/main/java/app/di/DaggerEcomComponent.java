/*
 * Wires a two-level Dagger graph: callers set a Context and a TrackerComponent on the builder,
 * build the root component, inject EcomSdk with it, then build child components that inject
 * EcomActivity and its fragments. The root's initialize() only links providers; objects behind
 * DoubleCheck.provider are created on the first get() and reused for the life of that root. The
 * child reads the root's provider fields directly, so root singletons are shared by every child,
 * while the child's own DoubleCheck providers, its ViewModelFactory among them, are fresh per
 * child build(). Fragments reach ViewModels through that factory's class-to-provider map.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import store.ActionDispatcher;
import app.activity.ActivityLauncher;
import app.api.EcomApi;
import app.binding.Ecom3DsMethodFragment;
import app.binding.EcomActionsFragment;
import app.binding.EcomAddNewCardFragment;
import app.binding.EcomAddNewCardFragment_MembersInjector;
import app.binding.EcomBottomSheetDialogFragment;
import app.binding.EcomBottomSheetDialogFragment_MembersInjector;
import app.binding.EcomChallengeFragment;
import app.binding.EcomChallengeFragment_MembersInjector;
import app.binding.EcomDefaultErrorFragment;
import app.binding.EcomLoadingFragment;
import app.binding.OperationStatusFailureFragment;
import app.binding.OperationStatusSuccessFragment;
import carddata.CardDataManager;
import cleanup.ClearSdkUtil;
import app.client.SdkClient;
import payment.result.ConfigApi;
import app.core.AppLabelProvider;
import app.core.ImageLoadLauncher;
import app.core.ResourceProvider;
import sources.EcomApiDataSource;
import sources.EcomDataSource;
import params.ParamsDecryptor;
import app.di2.CheckoutClientFactory;
import app.di2.ApiModule;
import app.di2.CartStoreFactory;
import app.di2.CardDataModule;
import app.di2.CardModule;
import app.di2.CardPaymentUseCaseFactory;
import app.di2.DataSourceModule;
import app.di2.CheckoutRepositoryFactory;
import app.di2.NetworkClientFactory;
import app.di2.Finish3dsMethodUseCaseFactory;
import app.di2.FinishOrderUseCaseFactory;
import app.di2.FinishPaymentUseCaseFactory;
import app.di2.HtmlParserFactory;
import app.di2.ImageLoadLauncherFactory;
import app.di2.InteractorErrorReporterFactory;
import app.di2.InteractorModule;
import app.di2.OrderRepositoryFactory;
import app.di2.LazyNetworkModule;
import app.di2.LazyNetworkModuleFactory;
import app.di2.ParserModule;
import app.di2.ErrorHandlerFactory;
import app.di2.RepositoryModule;
import app.di2.ResponseParserFactory;
import app.di2.StorageFactory;
import app.di2.ServerIpUseCaseFactory;
import app.di2.MapperFactory;
import app.di2.SessionIdUseCaseFactory;
import app.di2.UseCaseModule;
import app.di3.AnalyticsFactory;
import app.di3.AnalyticsModule;
import app.di3.ApiErrorHandlerFactory;
import app.di3.ApiGatewayFactory;
import app.di3.ApiValidatorFactory;
import app.di3.AppNameUtilFactory;
import app.di3.AppModule;
import app.di3.CardStorageFactory;
import app.di3.ClearSdkUtilFactory;
import app.di3.ConfigApiFactory;
import app.di3.ConfigDataSourceFactory;
import app.di3.EcomApiFactory;
import app.di3.EcomConfigApiFactory;
import app.di3.EcomNetworkModule;
import app.di3.EndpointsProviderFactory;
import app.di3.ErrorHandlerModule;
import app.di3.ErrorReporterFactory;
import app.di3.HostSelectionInterceptorFactory;
import app.di3.MerchantAnalyticManagerFactory;
import app.di3.MerchantDataProviderFactory;
import app.di3.MetricReporterFactory;
import app.di3.NetworkProvidersModule;
import app.di3.PaymentRepositoryFactory;
import app.di3.PaymentSdkFactory;
import app.di3.PaymentServiceComponentFactory;
import app.di3.PaymentServiceFactory;
import app.di3.AppDataRepositoryFactory;
import app.di3.ResourceFactory;
import app.di3.ScreenSizeProviderFactory;
import app.di3.SdkComponentFactory;
import app.di3.SdkComponentOptionsFactory;
import app.di3.SdkConfigRepositoryFactory;
import app.di3.SdkDataSourceModule;
import app.di3.SdkInfoModule;
import app.di3.SdkOptionsRepositoryFactory;
import app.di3.IpAddressProviderFactory;
import app.di3.ServiceModule;
import app.di3.EcomRepositoryFactory;
import app.di3.SessionStoreFactory;
import app.di3.ThrowableHandlerFactory;
import app.di3.UiPreferencesRepositoryFactory;
import app.display.ScreenSizeProvider;
import app.rendaren.PaymentMethodViewModel;
import app.rendaren.PaymentMethodViewModel_Factory;
import app.rendaren.PaymentModeFragment;
import app.endpoints.ApiValidator;
import app.endpoints.EndpointsProvider;
import app.error.ErrorHandler;
import ssl.SslInteractor;
import app.factory.ActionDispatcherFactory;
import app.factory.ActivityLauncherFactory;
import app.factory.DependencyFactory;
import app.factory.PreferencesStorageFactory;
import app.factory.ProcessorFactory;
import app.factory.SdkClientFactory;
import app.factory.StateStoreFactory;
import app.gateway.ApiGateway;
import network.hosts.HostSelectionInterceptor;
import secure.api.JweProvider;
import app.logging.LogFileManager;
import analytics2.MetricReporter;
import app.network.CardStorage;
import app.sensor.NoOpSensorListener;
import app.payment.api.EcomConfigApi;
import app.payment.api.PaymentApi;
import app.payment.api.PaymentFlowApi;
import app.payment.api.SdkConfigRepository;
import app.payment.api.SdkOptionsRepository;
import app.payment.api.SessionInfoProvider;
import app.payment.api.UiStyleProvider;
import app.payment.service.PaymentRepository;
import app.payment.service.PaymentService;
import sbp.EcomSbpFragment;
import sbp.EcomSbpViewModel;
import app.sbp.EcomSbpViewModel_Factory;
import app.screens.CardPaymentViewModel;
import app.screens.CardPaymentViewModel_Factory;
import app.factories.DefaultErrorViewModel;
import app.screens.DefaultErrorViewModel_Factory;
import app.factories.EcomAddNewCardViewModel;
import app.factories.TokenFactory;
import app.factories.EcomBottomSheetViewModel;
import app.screens.EcomBottomSheetViewModel_Factory;
import app.factories.EcomChallengeViewModel;
import app.factories.FormParserFactory;
import app.factories.FinishViewModel;
import app.screens.FinishViewModel_Factory;
import app.factories.LoadingViewModel;
import app.factories.CartFactory;
import app.factories.NoInternetViewModel;
import app.screens.NoInternetViewModel_Factory;
import app.factories.OperationStatusSuccessViewModel;
import app.screens.OperationStatusSuccessViewModel_Factory;
import app.factories.ThreeDsMethodViewModel;
import app.factories.SessionFactory;
import app.sdkcomponent.SdkComponent;
import payment.PaymentSession;
import sessionid.SessionIdSaver;
import sessionid.SessionIdUseCase;
import app.sessionstore.SessionStore;
import payment.state.StateStore;
import storage.Storage;
import app.store.MerchantDataStore;
import app.store.ServerIpStore;
import app.tracking.Tracker;
import app.tracking.component.TrackerComponent;
import app.usecase.CardPaymentUseCase;
import useCase.DeactivateBindingUseCase;
import useCase.Finish3dsMethodUseCase;
import app.usecase.FinishOrderUseCase;
import useCase.FinishPaymentUseCase;
import app.usecase.ServerIpUseCase;
import ecom.viewmodel.EcomActivityViewModel;
import app.viewmodel.EcomActivityViewModel_Factory;
import app.viewmodel.EcomActivity_MembersInjector;
import app.viewmodel.EcomSdk_MembersInjector;
import viewmodel.ViewModelFactory;
import app.vmfactory.ViewModelFactory_Factory;
import ecom.ui.BaseFragmentInjector;
import ecom.ui.BottomSheetInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import modern.payments.ecomAndroid.EcomActivity;
import modern.payments.ecomAndroid.EcomSdk;
import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManager;
import modern.payments.ecomAndroid.domain.model.EcomApiError;
import modern.payments.ecomAndroid.util.htmlParser.HtmlFormParser;

public final class DaggerEcomComponent {

    /**
     * Each call returns a new, empty builder; both setters must be called before build(), in
     * either order.
     */
    public static EcomComponent.Builder builder() {
        return new ComponentBuilder();
    }


    /**
     * Both fields stay null until their setter runs; build() reads them once and the builder keeps
     * no link to the component it creates.
     */
    private static final class ComponentBuilder implements EcomComponent.Builder {
        private TrackerComponent trackerComponent;

        private Context context;

        @Override
        public EcomComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class; since
            // the setters already reject null, this only catches a setter that was never called.
            Preconditions.checkBuilderRequirement(trackerComponent, TrackerComponent.class);
            Preconditions.checkBuilderRequirement(context, Context.class);

            // Every build() creates fresh module instances and a new EcomComponentImpl, so two
            // components built from the same Context and TrackerComponent each keep their own
            // DoubleCheck caches and hand out separate singletons.
            return new EcomComponentImpl(new ProcessorFactory(), new DependencyFactory(), new ServiceModule(), new NetworkProvidersModule(), new SdkDataSourceModule(), new EcomNetworkModule(), new ErrorHandlerModule(), new AnalyticsModule(), new AppModule(), new SdkInfoModule(), trackerComponent, context);
        }

        @Override
        public ComponentBuilder setContext(Context context) {
            // checkNotNull throws NullPointerException at once for a null Context, before build()
            // is reached; calling the setter again replaces the earlier value.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public ComponentBuilder setTrackerComponent(TrackerComponent trackerComponent) {
            // Same null rule as setContext. The component is kept and later read by
            // ProviderAdapter, ProviderAdapterTwo and two of the child's fragment injectors.
            this.trackerComponent = Preconditions.checkNotNull(trackerComponent);
            return this;
        }
    }

    /**
     * Root component. Its fields are set only in the constructor and initialize(); after that,
     * injection methods and child components just read them.
     */
    private static final class EcomComponentImpl implements EcomComponent {
        /**
         * Besides the two provider adapters, the child's EcomAddNewCardFragment and
         * EcomChallengeFragment injectors read this field directly for their Tracker.
         */
        private final TrackerComponent trackerComponent;

        /**
         * The raw Context, used by the child's getImageLoadLauncher; providers in both components
         * go through contextProvider instead.
         */
        private final Context context;

        /**
         * Handed to ActivitySubcomponentBuilder so each child can read this root's provider
         * fields, trackerComponent and context.
         */
        private final EcomComponentImpl ecomComponentImpl = this;

        /**
         * Provider fields are not final because initialize() assigns them. Each must be assigned
         * before any later statement passes it to a factory: the factory receives the field's
         * value at that moment, and a field not yet assigned is null.
         */
        private javax.inject.Provider<SdkClient> sdkClientProvider;

        private javax.inject.Provider<Context> contextProvider;

        private javax.inject.Provider<ResourceProvider> resourceProvider;

        private javax.inject.Provider<ErrorHandler<Throwable>> provideThrowableErrorHandlerProvider;

        private javax.inject.Provider<ErrorHandler<EcomApiError>> provideApiErrorHandlerProvider;

        private javax.inject.Provider<Tracker> trackerProvider;

        private javax.inject.Provider<ServerIpStore> serverIpStoreProvider;

        private javax.inject.Provider<UiStyleProvider> provideUiStyleProvider;

        private javax.inject.Provider<SdkOptionsRepository> provideSdkOptionsRepositoryProvider;

        /**
         * One of two EcomApiDataSource providers; the other, bindPaymentSdkDataSourceProvider,
         * comes from ConfigDataSourceFactory. Only the field name tells them apart, and
         * EcomConfigApiFactory receives this one first.
         */
        private javax.inject.Provider<EcomApiDataSource> providePaymentSdkDataSourceProvider;

        private javax.inject.Provider<EndpointsProvider> provideEndpointsProvider;

        private javax.inject.Provider<ApiGateway> providerApiGatewayProvider;

        private javax.inject.Provider<MerchantDataStore> provideMerchantDataStoreProvider;

        private javax.inject.Provider<PaymentSession> providePaymentSessionProvider;

        private javax.inject.Provider<ApiValidator> bindApiValidatorProvider;

        private javax.inject.Provider<CardStorage> provideCardStorageProvider;

        private javax.inject.Provider<PaymentRepository> providePaymentRepositoryProvider;

        private javax.inject.Provider<LogFileManager> logFileManagerProvider;

        private javax.inject.Provider<SdkComponent.Options> optionsProvider;

        private javax.inject.Provider<SdkComponent> sdkComponentProvider;

        private javax.inject.Provider<SslInteractor> provideErrorReporterProvider;

        private javax.inject.Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

        /**
         * Also read by the child's LazyNetworkModuleFactory, so the network module in every child
         * is built on this root's single PaymentService.Component.
         */
        private javax.inject.Provider<PaymentService.Component> componentProvider;

        private javax.inject.Provider<PaymentService> providePaymentServiceProvider;

        private javax.inject.Provider<EcomApi> provideEcomApiProvider;

        private javax.inject.Provider<ConfigApi> provideConfigApiProvider;

        private javax.inject.Provider<EcomApiDataSource> bindPaymentSdkDataSourceProvider;

        private javax.inject.Provider<AppLabelProvider> appLabelProvider;

        private javax.inject.Provider<MetricReporter> provideMetricReporterProvider;

        private javax.inject.Provider<EcomConfigApi> provideEcomConfigApiProvider;

        private javax.inject.Provider<SessionStore> bindsSessionStoreProvider;

        private javax.inject.Provider<Storage> providePreferenceStorageProvider;

        private javax.inject.Provider<SdkConfigRepository> bindsSdkConfigRepositoryProvider;

        private javax.inject.Provider<MerchantAnalyticManager> provideMerchantAnalyticsReporterProvider;

        private javax.inject.Provider<PaymentFlowApi> provideEcomSdkAnalyticsManagerProvider;

        private javax.inject.Provider<StateStore> provideSdkStateStoreProvider;

        private javax.inject.Provider<ClearSdkUtil> provideClearSdkUtilProvider;

        private javax.inject.Provider<ActionDispatcher> provideActionDispatcherProvider;

        private javax.inject.Provider<SessionInfoProvider> provideSessionInfoProvider;

        private javax.inject.Provider<ScreenSizeProvider> provideScreenSizeProvider;

        private javax.inject.Provider<ActivityLauncher> provideActivityLauncherProvider;

        private EcomComponentImpl(ProcessorFactory processorFactoryParam,
                            DependencyFactory dependencyFactoryParam,
                            ServiceModule serviceModuleParam,
                            NetworkProvidersModule networkProvidersModuleParam,
                            SdkDataSourceModule dataSourceModuleParam,
                            EcomNetworkModule ecomNetworkModuleParam,
                            ErrorHandlerModule errorHandlerModuleParam,
                            AnalyticsModule analyticsModuleParam,
                            AppModule appModuleParam,
                            SdkInfoModule sdkInfoModuleParam,
                            TrackerComponent trackerComponentParam, Context contextParam) {
            // Stored before initialize() because child injectors and getImageLoadLauncher read
            // trackerComponent and context from this object later; initialize() itself works only
            // from its parameters.
            this.trackerComponent = trackerComponentParam;
            this.context = contextParam;
            initialize(processorFactoryParam, dependencyFactoryParam, serviceModuleParam, networkProvidersModuleParam, dataSourceModuleParam, ecomNetworkModuleParam, errorHandlerModuleParam, analyticsModuleParam, appModuleParam, sdkInfoModuleParam, trackerComponentParam, contextParam);
        }


        /**
         * get() throws NullPointerException when TrackerComponent.getTracker() returns null, so a
         * missing Tracker does not fail build(); it fails when some dependent object first asks
         * for a Tracker.
         */
        private static final class ProviderAdapter implements javax.inject.Provider<Tracker> {
            private final TrackerComponent trackerComponent;

            ProviderAdapter(TrackerComponent trackerComponent) {
                this.trackerComponent = trackerComponent;
            }

            @Override
            public Tracker get() {
                return Preconditions.checkNotNullFromComponent(trackerComponent.getTracker());
            }
        }

        /**
         * Same null rule as ProviderAdapter, applied to the LogFileManager that optionsProvider is
         * built from.
         */
        private static final class ProviderAdapterTwo implements javax.inject.Provider<LogFileManager> {
            private final TrackerComponent trackerComponent;

            ProviderAdapterTwo(TrackerComponent trackerComponent) {
                this.trackerComponent = trackerComponent;
            }

            @Override
            public LogFileManager get() {
                return Preconditions.checkNotNullFromComponent(trackerComponent.getLogFileManager());
            }
        }

        /**
         * Statements run in dependency order, each factory taking only providers assigned above
         * it. Because DoubleCheck defers work to the first get(), this method creates providers
         * rather than the objects behind them.
         */
        private void initialize(ProcessorFactory processorFactoryParam,
                                DependencyFactory dependencyFactoryParam,
                                ServiceModule serviceModuleParam,
                                NetworkProvidersModule networkProvidersModuleParam,
                                SdkDataSourceModule dataSourceModuleParam,
                                EcomNetworkModule ecomNetworkModuleParam,
                                ErrorHandlerModule errorHandlerModuleParam,
                                AnalyticsModule analyticsModuleParam,
                                AppModule appModuleParam,
                                SdkInfoModule sdkInfoModuleParam,
                                TrackerComponent trackerComponentParam,
                                Context contextParam) {
            // DoubleCheck.provider calls the wrapped provider on the first get() only, caches the
            // result and returns it on every later get(). Its locking ensures that concurrent
            // first calls still yield one SdkClient per root.
            this.sdkClientProvider = dagger.internal.DoubleCheck.provider(SdkClientFactory.create(processorFactoryParam));
            // InstanceFactory.create rejects a null Context and returns this same Context from
            // every get(), so it needs no DoubleCheck wrapper.
            this.contextProvider = dagger.internal.InstanceFactory.create(contextParam);
            // resourceProvider, and appLabelProvider further down, are used exactly as their
            // factories return them, without the DoubleCheck.provider wrapper applied to most other providers.
            this.resourceProvider = ResourceFactory.create(analyticsModuleParam, contextProvider);
            // The two error handlers differ only in type parameter, Throwable versus EcomApiError.
            // EcomConfigApi, the session info provider and the child's PaymentApi each take both,
            // Throwable first.
            this.provideThrowableErrorHandlerProvider = dagger.internal.DoubleCheck.provider(ThrowableHandlerFactory.create(errorHandlerModuleParam));
            this.provideApiErrorHandlerProvider = dagger.internal.DoubleCheck.provider(ApiErrorHandlerFactory.create(errorHandlerModuleParam));
            // Unlike most providers here, this adapter is not wrapped by DoubleCheck.provider; each get()
            // calls trackerComponent.getTracker() again.
            this.trackerProvider = new ProviderAdapter(trackerComponentParam);
            this.serverIpStoreProvider = dagger.internal.DoubleCheck.provider(IpAddressProviderFactory.create(networkProvidersModuleParam));
            // provideSdkOptionsRepositoryProvider is built from this cached provider, so the
            // UiStyleProvider behind the options repository is the same instance every fragment
            // injector later receives.
            this.provideUiStyleProvider = dagger.internal.DoubleCheck.provider(UiPreferencesRepositoryFactory.create(serviceModuleParam, contextProvider));
            this.provideSdkOptionsRepositoryProvider = dagger.internal.DoubleCheck.provider(SdkOptionsRepositoryFactory.create(serviceModuleParam, provideUiStyleProvider));
            this.providePaymentSdkDataSourceProvider = dagger.internal.DoubleCheck.provider(PaymentSdkFactory.create(dataSourceModuleParam, contextProvider, trackerProvider, provideSdkOptionsRepositoryProvider));
            // Endpoints, API gateway, merchant data store, payment session and validator each come
            // from a module with no provider inputs, and all five are cached once per root.
            this.provideEndpointsProvider = dagger.internal.DoubleCheck.provider(EndpointsProviderFactory.create(ecomNetworkModuleParam));
            this.providerApiGatewayProvider = dagger.internal.DoubleCheck.provider(ApiGatewayFactory.create(ecomNetworkModuleParam));
            // The same MerchantDataStore instance goes to CardStorage, ClearSdkUtil, EcomSdk and
            // several child use cases and ViewModels.
            this.provideMerchantDataStoreProvider = dagger.internal.DoubleCheck.provider(MerchantDataProviderFactory.create(networkProvidersModuleParam));
            this.providePaymentSessionProvider = dagger.internal.DoubleCheck.provider(AppDataRepositoryFactory.create(serviceModuleParam));
            this.bindApiValidatorProvider = dagger.internal.DoubleCheck.provider(ApiValidatorFactory.create(ecomNetworkModuleParam));
            // Seven providers feed CardStorage: endpoints, resources, gateway, merchant data,
            // payment session, validator and server IP store, all assigned above. Moving this
            // statement above provideEndpointsProvider would hand CardStorageFactory a null
            // provider.
            this.provideCardStorageProvider = dagger.internal.DoubleCheck.provider(CardStorageFactory.create(ecomNetworkModuleParam, provideEndpointsProvider, resourceProvider, providerApiGatewayProvider, provideMerchantDataStoreProvider, providePaymentSessionProvider, bindApiValidatorProvider, serverIpStoreProvider));
            // From here the providers form a chain, each built from the one before:
            // PaymentRepository and SdkComponent feed PaymentService.Component, which feeds
            // PaymentService, then EcomApi, then ConfigApi.
            this.providePaymentRepositoryProvider = dagger.internal.DoubleCheck.provider(PaymentRepositoryFactory.create(ecomNetworkModuleParam, provideCardStorageProvider, trackerProvider, provideSdkOptionsRepositoryProvider));
            // Same pattern as trackerProvider: a bare adapter over
            // trackerComponent.getLogFileManager(), with no DoubleCheck.provider wrapper.
            this.logFileManagerProvider = new ProviderAdapterTwo(trackerComponentParam);
            // SdkComponent.Options are built from the options repository and from
            // trackerComponent's LogFileManager; SdkComponent below takes only these options.
            this.optionsProvider = dagger.internal.DoubleCheck.provider(SdkComponentOptionsFactory.create(ecomNetworkModuleParam, provideSdkOptionsRepositoryProvider, logFileManagerProvider));
            this.sdkComponentProvider = dagger.internal.DoubleCheck.provider(SdkComponentFactory.create(ecomNetworkModuleParam, optionsProvider));
            // The root's SslInteractor, which goes into PaymentService.Component and nowhere else
            // in the root.
            this.provideErrorReporterProvider = dagger.internal.DoubleCheck.provider(ErrorReporterFactory.create(ecomNetworkModuleParam));
            // One cached interceptor per root, shared by PaymentService.Component and, further
            // down, SdkConfigRepository, since both read this provider.
            this.hostSelectionInterceptorProvider = dagger.internal.DoubleCheck.provider(HostSelectionInterceptorFactory.create(ecomNetworkModuleParam));
            this.componentProvider = dagger.internal.DoubleCheck.provider(PaymentServiceComponentFactory.create(ecomNetworkModuleParam, providePaymentRepositoryProvider, sdkComponentProvider, provideErrorReporterProvider, hostSelectionInterceptorProvider));
            this.providePaymentServiceProvider = dagger.internal.DoubleCheck.provider(PaymentServiceFactory.create(ecomNetworkModuleParam, componentProvider));
            this.provideEcomApiProvider = dagger.internal.DoubleCheck.provider(EcomApiFactory.create(ecomNetworkModuleParam, providePaymentServiceProvider));
            this.provideConfigApiProvider = dagger.internal.DoubleCheck.provider(ConfigApiFactory.create(ecomNetworkModuleParam, provideEcomApiProvider));
            // The second EcomApiDataSource provider, built over the ConfigApi provider assigned
            // just above.
            this.bindPaymentSdkDataSourceProvider = dagger.internal.DoubleCheck.provider(ConfigDataSourceFactory.create(dataSourceModuleParam, provideConfigApiProvider));
            this.appLabelProvider = AppNameUtilFactory.create(appModuleParam, contextProvider);
            this.provideMetricReporterProvider = dagger.internal.DoubleCheck.provider(MetricReporterFactory.create(appModuleParam, contextProvider, provideSdkOptionsRepositoryProvider, providePaymentSessionProvider, appLabelProvider, trackerProvider));
            // EcomConfigApiFactory takes nine providers by position. The two EcomApiDataSource
            // providers sit next to each other and have the same type, so swapping them would
            // still compile while handing each role the other data source.
            this.provideEcomConfigApiProvider = dagger.internal.DoubleCheck.provider(EcomConfigApiFactory.create(serviceModuleParam, provideThrowableErrorHandlerProvider, provideApiErrorHandlerProvider, trackerProvider, serverIpStoreProvider, providePaymentSdkDataSourceProvider, bindPaymentSdkDataSourceProvider, provideMetricReporterProvider, provideSdkOptionsRepositoryProvider));
            // SessionStore is built on EcomConfigApi, and SdkConfigRepository below takes both of
            // them, so these three must stay in this order.
            this.bindsSessionStoreProvider = dagger.internal.DoubleCheck.provider(SessionStoreFactory.create(serviceModuleParam, resourceProvider, provideEcomConfigApiProvider, trackerProvider, provideSdkOptionsRepositoryProvider));
            this.providePreferenceStorageProvider = dagger.internal.DoubleCheck.provider(PreferencesStorageFactory.create(dependencyFactoryParam, contextProvider));
            // EcomSdk, MerchantAnalyticManager, ActionDispatcher, ActivityLauncher, the child's
            // SslInteractor and all but one of the child's ViewModels take this provider, and all
            // of them get this root's one cached SdkConfigRepository.
            this.bindsSdkConfigRepositoryProvider = dagger.internal.DoubleCheck.provider(SdkConfigRepositoryFactory.create(serviceModuleParam, bindsSessionStoreProvider, provideEcomConfigApiProvider, providePreferenceStorageProvider, trackerProvider, provideSdkOptionsRepositoryProvider, hostSelectionInterceptorProvider));
            // The MerchantAnalyticManager is built from the config repository, and the
            // PaymentFlowApi below from this manager; EcomSdk receives both.
            this.provideMerchantAnalyticsReporterProvider = dagger.internal.DoubleCheck.provider(MerchantAnalyticManagerFactory.create(analyticsModuleParam, bindsSdkConfigRepositoryProvider));
            this.provideEcomSdkAnalyticsManagerProvider = dagger.internal.DoubleCheck.provider(AnalyticsFactory.create(serviceModuleParam, provideMerchantAnalyticsReporterProvider));
            // StateStore has no inputs beyond its module; the one cached instance per root is
            // shared by ActionDispatcher, child use cases and many ViewModels.
            this.provideSdkStateStoreProvider = dagger.internal.DoubleCheck.provider(StateStoreFactory.create(dependencyFactoryParam));
            // ClearSdkUtil reads the same cached gateway, server IP store and merchant data store
            // that CardStorage uses.
            this.provideClearSdkUtilProvider = dagger.internal.DoubleCheck.provider(ClearSdkUtilFactory.create(appModuleParam, providerApiGatewayProvider, serverIpStoreProvider, provideMerchantDataStoreProvider));
            // ActionDispatcher combines state store, payment session, ClearSdkUtil, config
            // repository, options and PaymentFlowApi; every ViewModel provider in the child takes
            // it.
            this.provideActionDispatcherProvider = dagger.internal.DoubleCheck.provider(ActionDispatcherFactory.create(dependencyFactoryParam, provideSdkStateStoreProvider, providePaymentSessionProvider, provideClearSdkUtilProvider, bindsSdkConfigRepositoryProvider, provideSdkOptionsRepositoryProvider, provideEcomSdkAnalyticsManagerProvider));
            // The subcomponent's app.di2.SessionFactory also reads this provider.
            this.provideSessionInfoProvider = dagger.internal.DoubleCheck.provider(EcomRepositoryFactory.create(serviceModuleParam, providePreferenceStorageProvider, provideConfigApiProvider, trackerProvider, provideThrowableErrorHandlerProvider, provideApiErrorHandlerProvider, provideMetricReporterProvider, provideSdkOptionsRepositoryProvider, contextProvider));
            // ScreenSizeProvider is read only by the child's bottom sheet, default error and
            // operation success ViewModels.
            this.provideScreenSizeProvider = dagger.internal.DoubleCheck.provider(ScreenSizeProviderFactory.create(sdkInfoModuleParam, contextProvider, trackerProvider, provideSdkOptionsRepositoryProvider));
            // ActivityLauncher reaches only the bottom sheet fragment, through
            // injectEcomBottomSheetDialogFragment.
            this.provideActivityLauncherProvider = dagger.internal.DoubleCheck.provider(ActivityLauncherFactory.create(dependencyFactoryParam, bindsSdkConfigRepositoryProvider, trackerProvider, provideSdkOptionsRepositoryProvider));
        }

        /**
         * All five providers read here are DoubleCheck-wrapped, so each get() creates its object
         * on the first call and returns the root's cached one afterwards; injecting a second
         * EcomSdk gives it the same five objects.
         */
        private EcomSdk injectSdk(EcomSdk instance) {
            EcomSdk_MembersInjector.injectSdkClient(instance, sdkClientProvider.get());
            EcomSdk_MembersInjector.injectSdkConfigRepository(instance, bindsSdkConfigRepositoryProvider.get());
            EcomSdk_MembersInjector.injectMerchantDataStore(instance, provideMerchantDataStoreProvider.get());
            EcomSdk_MembersInjector.injectPaymentFlowApi(instance, provideEcomSdkAnalyticsManagerProvider.get());
            EcomSdk_MembersInjector.injectMerchantAnalyticManager(instance, provideMerchantAnalyticsReporterProvider.get());
            return instance;
        }

        @Override
        public EcomFragmentComponent.Builder builder() {
            // Passes this root itself, so every child built from the returned builder shares its
            // singletons.
            return new ActivitySubcomponentBuilder(ecomComponentImpl);
        }

        @Override
        public void inject(EcomSdk sdk) {
            injectSdk(sdk);
        }
    }

    /**
     * Needs no input beyond the root; build() may be called repeatedly, each time with new modules
     * and a new child.
     */
    private static final class ActivitySubcomponentBuilder implements EcomFragmentComponent.Builder {
        private final EcomComponentImpl ecomComponentImpl;

        @Override
        public EcomFragmentComponent build() {
            // Fresh module instances mean a new child's DoubleCheck providers start empty, while
            // everything read through ecomComponentImpl stays cached per root.
            return new ActivitySubcomponentImpl(ecomComponentImpl, new UseCaseModule(), new ApiModule(), new CardDataModule(), new ParserModule(), new RepositoryModule(), new DataSourceModule(), new CardModule(), new InteractorModule());
        }

        private ActivitySubcomponentBuilder(EcomComponentImpl ecomComponentImpl) {
            this.ecomComponentImpl = ecomComponentImpl;
        }
    }

    /**
     * Child component. Its own DoubleCheck providers cache per child instance, while anything it
     * reads from ecomComponentImpl is cached per root and shared across children.
     */
    private static final class ActivitySubcomponentImpl implements EcomFragmentComponent {
        private final EcomComponentImpl ecomComponentImpl;

        private final ActivitySubcomponentImpl activitySubcomponentImpl = this;

        /**
         * apiModule and parserModule are kept as fields because getImageLoadLauncher and
         * getResponseParser use them after construction; the other modules are needed only inside
         * initialize().
         */
        private final ApiModule apiModule;

        private final ParserModule parserModule;

        private javax.inject.Provider<EcomActivityViewModel> ecomActivityViewModelProvider;

        private javax.inject.Provider<EcomDataSource> ecomDataSourceProvider;

        private javax.inject.Provider<SslInteractor> provideErrorReporterProvider;

        private javax.inject.Provider<LazyNetworkModule> bindLazyNetworkModuleProvider;

        private javax.inject.Provider<EcomDataSource> provideApiDataSourceProvider;

        private javax.inject.Provider<PaymentApi> providePaymentApiProvider;

        private javax.inject.Provider<SessionIdUseCase> provideSessionIdUseCaseProvider;

        private javax.inject.Provider<CardDataManager> cardDataManagerProvider;

        private javax.inject.Provider<JweProvider> provideJweProvider;

        private javax.inject.Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

        private javax.inject.Provider<ParamsDecryptor> paramsDecryptorProvider;

        private javax.inject.Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider;

        private javax.inject.Provider<FinishOrderUseCase> finishOrderUseCaseProvider;

        private javax.inject.Provider<Finish3dsMethodUseCase> finish3dsMethodUseCaseProvider;

        private javax.inject.Provider<SessionIdSaver> sessionIdSaverProvider;

        private javax.inject.Provider<ServerIpUseCase> serverIpUseCaseProvider;

        private javax.inject.Provider<DeactivateBindingUseCase> deactivateBindingUseCaseProvider;

        private javax.inject.Provider<LogFileManager> sensorListenerProvider;

        private javax.inject.Provider<CardPaymentViewModel> cardPaymentViewModelProvider;

        private javax.inject.Provider<LoadingViewModel> loadingViewModelProvider;

        private javax.inject.Provider<EcomAddNewCardViewModel> ecomAddNewCardViewModelProvider;

        private javax.inject.Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

        private javax.inject.Provider<EcomSbpViewModel> ecomSbpViewModelProvider;

        private javax.inject.Provider<EcomBottomSheetViewModel> ecomBottomSheetViewModelProvider;

        private javax.inject.Provider<DefaultErrorViewModel> defaultErrorViewModelProvider;

        private javax.inject.Provider<NoInternetViewModel> noInternetViewModelProvider;

        private javax.inject.Provider<OperationStatusSuccessViewModel> operationStatusSuccessViewModelProvider;

        private javax.inject.Provider<HtmlFormParser> bindHtmlFormParserProvider;

        private javax.inject.Provider<EcomChallengeViewModel> ecomChallengeViewModelProvider;

        private javax.inject.Provider<ThreeDsMethodViewModel> threeDsMethodViewModelProvider;

        private javax.inject.Provider<FinishViewModel> finishViewModelProvider;

        private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

        private javax.inject.Provider<ViewModelFactory<Object>> bindViewModelFactoryProvider;

        private ActivitySubcomponentImpl(EcomComponentImpl ecomComponentImpl,
                               UseCaseModule useCaseModuleParam,
                               ApiModule apiModuleParam,
                               CardDataModule cardDataModuleParam,
                               ParserModule parserModuleParam,
                               RepositoryModule repositoryModuleParam,
                               DataSourceModule dataSourceModuleParam,
                               CardModule cardModuleParam,
                               InteractorModule interactorModuleParam) {
            this.ecomComponentImpl = ecomComponentImpl;
            this.apiModule = apiModuleParam;
            this.parserModule = parserModuleParam;
            initialize(useCaseModuleParam, apiModuleParam, cardDataModuleParam, parserModuleParam, repositoryModuleParam, dataSourceModuleParam, cardModuleParam, interactorModuleParam);

        }

        private void initialize(UseCaseModule useCaseModuleParam,
                                ApiModule apiModuleParam,
                                CardDataModule cardDataModuleParam,
                                ParserModule parserModuleParam,
                                RepositoryModule repositoryModuleParam,
                                DataSourceModule dataSourceModuleParam,
                                CardModule cardModuleParam,
                                InteractorModule interactorModuleParam) {
            // Not wrapped in DoubleCheck, so this child caches no EcomActivityViewModel; the
            // factory is asked each time the map entry's provider is used.
            this.ecomActivityViewModelProvider = EcomActivityViewModel_Factory.create(ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideMetricReporterProvider);
            // First of the child's two EcomDataSource providers, built from the root's Context,
            // Tracker and options. The second, provideApiDataSourceProvider, comes from
            // CheckoutClientFactory over the LazyNetworkModule.
            this.ecomDataSourceProvider = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(dataSourceModuleParam, ecomComponentImpl.contextProvider, ecomComponentImpl.trackerProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider));
            // This SslInteractor comes from InteractorErrorReporterFactory and is built from the
            // SDK config repository. It is a different field from the root component's
            // provideErrorReporterProvider of the same name. LazyNetworkModule and
            // CardPaymentViewModel get this one, while PaymentService.Component in the root gets
            // the root's.
            this.provideErrorReporterProvider = dagger.internal.DoubleCheck.provider(InteractorErrorReporterFactory.create(interactorModuleParam, ecomComponentImpl.bindsSdkConfigRepositoryProvider));
            // Built on the root's single PaymentService.Component and this child's own
            // SslInteractor, so each child gets its own cached LazyNetworkModule over shared root
            // services.
            this.bindLazyNetworkModuleProvider = dagger.internal.DoubleCheck.provider(LazyNetworkModuleFactory.create(interactorModuleParam, ecomComponentImpl.provideSdkOptionsRepositoryProvider, ecomComponentImpl.componentProvider, provideErrorReporterProvider, ecomComponentImpl.trackerProvider));
            this.provideApiDataSourceProvider = dagger.internal.DoubleCheck.provider(CheckoutClientFactory.create(dataSourceModuleParam, bindLazyNetworkModuleProvider));
            // ErrorHandlerFactory yields the PaymentApi that the use cases below all take. The two
            // EcomDataSource providers go in network-client-first order; with equal types, a swap
            // would compile unnoticed.
            this.providePaymentApiProvider = dagger.internal.DoubleCheck.provider(ErrorHandlerFactory.create(repositoryModuleParam, ecomComponentImpl.provideThrowableErrorHandlerProvider, ecomComponentImpl.provideApiErrorHandlerProvider, ecomComponentImpl.trackerProvider, ecomDataSourceProvider, provideApiDataSourceProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider));
            // The use case providers from here down are not wrapped by DoubleCheck.provider; each ViewModel
            // factory receives them exactly as their factories return them.
            this.provideSessionIdUseCaseProvider = SessionIdUseCaseFactory.create(useCaseModuleParam, ecomComponentImpl.provideEcomConfigApiProvider, providePaymentApiProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideMerchantDataStoreProvider, ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.providePaymentSessionProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider);
            // Shared by OrderRepositoryFactory and TokenFactory, so both get their
            // card data from the same provider.
            this.cardDataManagerProvider = dagger.internal.DoubleCheck.provider(CartStoreFactory.create(cardDataModuleParam));
            // CardPaymentUseCase below takes this JweProvider, built from the shared card data
            // manager, so it must be assigned first.
            this.provideJweProvider = dagger.internal.DoubleCheck.provider(OrderRepositoryFactory.create(cardModuleParam, cardDataManagerProvider, ecomComponentImpl.trackerProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider));
            this.cardPaymentUseCaseProvider = CardPaymentUseCaseFactory.create(useCaseModuleParam, providePaymentApiProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideMerchantDataStoreProvider, ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.trackerProvider, ecomComponentImpl.providePaymentSessionProvider, provideJweProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider);
            // Written with its full name because the unqualified SessionFactory in this file is
            // the imported app.factories.SessionFactory, a different class, used for
            // ThreeDsMethodViewModel.
            this.paramsDecryptorProvider = dagger.internal.DoubleCheck.provider(app.di2.SessionFactory.create(parserModuleParam, ecomComponentImpl.provideSessionInfoProvider));
            // The only provider here that takes paramsDecryptorProvider; the decryptor reaches
            // nothing else in this file.
            this.finishPaymentUseCaseProvider = FinishPaymentUseCaseFactory.create(useCaseModuleParam, providePaymentApiProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideMerchantDataStoreProvider, paramsDecryptorProvider, ecomComponentImpl.provideSdkStateStoreProvider);
            this.finishOrderUseCaseProvider = FinishOrderUseCaseFactory.create(useCaseModuleParam, providePaymentApiProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.trackerProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider);
            this.finish3dsMethodUseCaseProvider = Finish3dsMethodUseCaseFactory.create(useCaseModuleParam, providePaymentApiProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.trackerProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider);
            // SessionIdSaver comes from MapperFactory and takes only the root's PaymentSession.
            this.sessionIdSaverProvider = MapperFactory.create(useCaseModuleParam, ecomComponentImpl.providePaymentSessionProvider);
            // Built from EcomConfigApi and the root's ServerIpStore, the same cached store that
            // CardStorage and ClearSdkUtil read.
            this.serverIpUseCaseProvider = ServerIpUseCaseFactory.create(useCaseModuleParam, ecomComponentImpl.provideEcomConfigApiProvider, ecomComponentImpl.serverIpStoreProvider);
            // DeactivateBindingUseCase comes from CheckoutRepositoryFactory, over the child's
            // PaymentApi and several root singletons.
            this.deactivateBindingUseCaseProvider = CheckoutRepositoryFactory.create(useCaseModuleParam, ecomComponentImpl.providePaymentSessionProvider, providePaymentApiProvider, ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.trackerProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider);
            // Holds a LogFileManager built by StorageFactory from the card data module and the
            // root's Context, separate from the root's logFileManagerProvider, which comes from
            // trackerComponent. One cached instance per child goes to CardPaymentViewModel,
            // FinishViewModel and the bottom sheet fragment.
            this.sensorListenerProvider = dagger.internal.DoubleCheck.provider(StorageFactory.create(cardDataModuleParam, ecomComponentImpl.contextProvider));
            // Takes twenty providers by position. Several have related types, and the
            // SslInteractor passed here is the subcomponent's own, so the order must match
            // CardPaymentViewModel_Factory exactly.
            this.cardPaymentViewModelProvider = CardPaymentViewModel_Factory.create(ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideMerchantDataStoreProvider, provideSessionIdUseCaseProvider, cardPaymentUseCaseProvider, finishPaymentUseCaseProvider, finishOrderUseCaseProvider, finish3dsMethodUseCaseProvider, sessionIdSaverProvider, ecomComponentImpl.providePaymentSessionProvider, serverIpUseCaseProvider, ecomComponentImpl.provideMetricReporterProvider, deactivateBindingUseCaseProvider, bindLazyNetworkModuleProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider, provideErrorReporterProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider, sensorListenerProvider, ecomComponentImpl.trackerProvider);
            // Each ViewModel provider from here down is read only by the class-to-provider map,
            // and none is DoubleCheck-wrapped in this child.
            this.loadingViewModelProvider = CartFactory.create(ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.providePaymentSessionProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider);
            this.ecomAddNewCardViewModelProvider = TokenFactory.create(ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.providePaymentSessionProvider, cardDataManagerProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider);
            this.paymentMethodViewModelProvider = PaymentMethodViewModel_Factory.create(ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.providePaymentSessionProvider, ecomComponentImpl.contextProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider);
            // The only ViewModel in this file given the UiStyleProvider; the others reach it only
            // through their fragment.
            this.ecomSbpViewModelProvider = EcomSbpViewModel_Factory.create(ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.providePaymentSessionProvider, ecomComponentImpl.provideSdkOptionsRepositoryProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider, ecomComponentImpl.provideUiStyleProvider);
            this.ecomBottomSheetViewModelProvider = EcomBottomSheetViewModel_Factory.create(ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.providePaymentSessionProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider, ecomComponentImpl.provideScreenSizeProvider);
            this.defaultErrorViewModelProvider = DefaultErrorViewModel_Factory.create(ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideScreenSizeProvider);
            this.noInternetViewModelProvider = NoInternetViewModel_Factory.create(ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider);
            this.operationStatusSuccessViewModelProvider = OperationStatusSuccessViewModel_Factory.create(ecomComponentImpl.providePaymentSessionProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider, ecomComponentImpl.provideScreenSizeProvider);
            // Assigned just before FormParserFactory, its one reader; moving it below would pass
            // null.
            this.bindHtmlFormParserProvider = dagger.internal.DoubleCheck.provider(HtmlParserFactory.create(parserModuleParam));
            this.ecomChallengeViewModelProvider = FormParserFactory.create(ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider, bindHtmlFormParserProvider);
            // The unqualified SessionFactory here is the imported app.factories.SessionFactory,
            // which produces ThreeDsMethodViewModel, not the ParamsDecryptor factory above.
            this.threeDsMethodViewModelProvider = SessionFactory.create(ecomComponentImpl.provideSdkStateStoreProvider, ecomComponentImpl.provideActionDispatcherProvider, ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideMetricReporterProvider, ecomComponentImpl.provideEcomSdkAnalyticsManagerProvider);
            // FinishViewModel shares the child's cached sensorListenerProvider instance with
            // CardPaymentViewModel and the bottom sheet fragment.
            this.finishViewModelProvider = FinishViewModel_Factory.create(ecomComponentImpl.bindsSdkConfigRepositoryProvider, ecomComponentImpl.provideActionDispatcherProvider, sensorListenerProvider, ecomComponentImpl.provideSdkStateStoreProvider);
            // Maps each ViewModel class to the provider that creates it
            this.mapOfClassOfAndProviderOfViewModelProvider = dagger.internal.MapProviderFactory.builder(13).put(EcomActivityViewModel.class, ecomActivityViewModelProvider).put(CardPaymentViewModel.class, cardPaymentViewModelProvider).put(LoadingViewModel.class, loadingViewModelProvider)
                    .put(EcomAddNewCardViewModel.class, ecomAddNewCardViewModelProvider).put(PaymentMethodViewModel.class, paymentMethodViewModelProvider).put(EcomSbpViewModel.class, ecomSbpViewModelProvider).put(EcomBottomSheetViewModel.class, ecomBottomSheetViewModelProvider).put(DefaultErrorViewModel.class, defaultErrorViewModelProvider)
                    .put(NoInternetViewModel.class, noInternetViewModelProvider).put(OperationStatusSuccessViewModel.class, operationStatusSuccessViewModelProvider).put(EcomChallengeViewModel.class, ecomChallengeViewModelProvider).put(ThreeDsMethodViewModel.class, threeDsMethodViewModelProvider).put(FinishViewModel.class, finishViewModelProvider).build();
            // The map built just above has 13 entries, one per ViewModel class, and the 13 passed
            // to MapProviderFactory.builder equals that count. A ViewModel class with no entry in that map has no
            // provider in what ViewModelFactory_Factory receives.
            this.bindViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        }

        /**
         * Each fragment injector here gets the child's cached ViewModelFactory and the root's
         * cached UiStyleProvider, so every fragment injected by one child shares one factory and
         * every child the same style provider.
         */
        private Ecom3DsMethodFragment injectEcom3DsMethodFragment(Ecom3DsMethodFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            return instance;
        }

        private EcomAddNewCardFragment injectEcomAddNewCardFragment(
                EcomAddNewCardFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            // The Tracker comes straight from trackerComponent through Preconditions.checkNotNullFromComponent, the same call
            // ProviderAdapter.get() makes, not from trackerProvider.
            EcomAddNewCardFragment_MembersInjector.injectTracker(instance,
                    Preconditions.checkNotNullFromComponent(ecomComponentImpl.trackerComponent.getTracker()));
            // The options repository is the root's cached instance, the same one the ViewModels
            // and data sources of this root use.
            EcomAddNewCardFragment_MembersInjector.injectSdkOptionsRepository(instance,
                    ecomComponentImpl.provideSdkOptionsRepositoryProvider.get());
            return instance;
        }

        /**
         * The activity receives only the ViewModelFactory, no UiStyleProvider; it is the same
         * factory instance this child gives its fragments, so activity and fragments draw
         * ViewModels from one provider map.
         */
        private EcomActivity injectEcomActivity(EcomActivity instance) {
            EcomActivity_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            return instance;
        }

        private EcomDefaultErrorFragment injectEcomDefaultErrorFragment(EcomDefaultErrorFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            return instance;
        }

        /**
         * Goes through BottomSheetInjector rather than BaseFragmentInjector, and additionally gets
         * the root's ActivityLauncher and the child's sensor listener.
         */
        private EcomBottomSheetDialogFragment injectEcomBottomSheetDialogFragment(
                EcomBottomSheetDialogFragment instance) {
            BottomSheetInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BottomSheetInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            EcomBottomSheetDialogFragment_MembersInjector.injectActivityLauncher(instance,
                    ecomComponentImpl.provideActivityLauncherProvider.get());
            EcomBottomSheetDialogFragment_MembersInjector.injectSensorListener(instance,
                    sensorListenerProvider.get());
            return instance;
        }

        private EcomChallengeFragment injectEcomChallengeFragment(
                EcomChallengeFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            // If getTracker() returns null, checkNotNullFromComponent throws NullPointerException
            // and injection stops with only the two base members set.
            EcomChallengeFragment_MembersInjector.injectTracker(instance,
                    Preconditions.checkNotNullFromComponent(ecomComponentImpl.trackerComponent.getTracker()));
            EcomChallengeFragment_MembersInjector.injectSdkOptionsRepository(instance,
                    ecomComponentImpl.provideSdkOptionsRepositoryProvider.get());
            return instance;
        }

        private EcomLoadingFragment injectEcomLoadingFragment(EcomLoadingFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            return instance;
        }

        private EcomActionsFragment injectEcomActionsFragment(EcomActionsFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            return instance;
        }

        private OperationStatusFailureFragment injectOperationStatusFailureFragment(
                OperationStatusFailureFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            return instance;
        }

        private OperationStatusSuccessFragment injectOperationStatusSuccessFragment(
                OperationStatusSuccessFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            return instance;
        }

        private EcomSbpFragment injectEcomSbpFragment(EcomSbpFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            return instance;
        }

        private PaymentModeFragment injectPaymentModeFragment(PaymentModeFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
            BaseFragmentInjector.injectUiStyleProvider(instance, ecomComponentImpl.provideUiStyleProvider.get());
            return instance;
        }

        /**
         * Java picks each inject overload by the argument's compile-time type; each overload
         * forwards to its private injector and sets members on the very instance passed in.
         */
        @Override
        public void inject(PaymentModeFragment fragment) {
            injectPaymentModeFragment(fragment);
        }

        @Override
        public void inject(EcomBottomSheetDialogFragment fragment) {
            injectEcomBottomSheetDialogFragment(fragment);
        }

        @Override
        public void inject(EcomAddNewCardFragment fragment) {
            injectEcomAddNewCardFragment(fragment);
        }

        @Override
        public void inject(EcomActionsFragment fragment) {
            injectEcomActionsFragment(fragment);
        }

        @Override
        public void inject(OperationStatusFailureFragment fragment) {
            injectOperationStatusFailureFragment(fragment);
        }

        @Override
        public void inject(EcomDefaultErrorFragment fragment) {
            injectEcomDefaultErrorFragment(fragment);
        }

        /**
         * Not cached: each call runs ResponseParserFactory.provideResponseParser again on the kept
         * parserModule.
         */
        @Override
        public NoOpSensorListener getResponseParser() {
            return ResponseParserFactory.provideResponseParser(parserModule);
        }

        @Override
        public void inject(EcomLoadingFragment fragment) {
            injectEcomLoadingFragment(fragment);
        }

        @Override
        public void inject(EcomChallengeFragment fragment) {
            injectEcomChallengeFragment(fragment);
        }

        @Override
        public void inject(OperationStatusSuccessFragment fragment) {
            injectOperationStatusSuccessFragment(fragment);
        }

        @Override
        public void inject(EcomSbpFragment fragment) {
            injectEcomSbpFragment(fragment);
        }

        @Override
        public ImageLoadLauncher getImageLoadLauncher() {
            // Uses the root's raw Context and calls providePaymentServiceProvider.get(), so the
            // first call creates the root's PaymentService if nothing has asked for it yet. The
            // launcher itself is not cached; ImageLoadLauncherFactory runs on each call.
            return ImageLoadLauncherFactory.provideImageLoadLauncher(apiModule, ecomComponentImpl.context,
                    ecomComponentImpl.providePaymentServiceProvider.get());
        }

        @Override
        public void inject(Ecom3DsMethodFragment fragment) {
            injectEcom3DsMethodFragment(fragment);
        }

        /**
         * Supplies only the ViewModelFactory; fragments of this activity need their own inject
         * call on the same child to share it.
         */
        @Override
        public void inject(EcomActivity activity) {
            injectEcomActivity(activity);
        }
    }
}
