/*
 * Builds the payment SDK's shared objects once per graph and hands them to the SDK entry point,
 * its activity and its fragments through the inject methods. Properties are made in declaration
 * order. The view-model providers and the lazy properties defer Retrofit, the data sources and the
 * payment API until first use, so fields declared after the factory are set by the time any
 * provider runs. State is shared through single instances: one state store, reducer, session, card
 * holder and config repository serve the screens, so a card saved by the add-card view model is
 * the one the bottom sheet's token use case encrypts.
 */
package app.di

import analytics.AnalyticsMetricSender
import analytics.ConfigRepositoryImpl
import analytics.FeatureRepositoryImpl
import analytics.ThemeStyleProvider
import analytics.UnsafeEcomApiRepository
import analytics2.MetricReporter
import android.content.Context
import analytics.SafeEcomApiRepositoryImpl
import app.binding.EcomBottomSheetDialogFragment
import app.crypto.JweEncryptor
import app.di2.LazyNetworkModule
import app.factories.EcomBottomSheetViewModel
import app.sensor.NoOpSensorListener
import ecom.viewmodel.EcomActivityViewModel
import modern.payments.ecomAndroid.EcomActivity
import payments.ecom.datasource.LazyNetworkEcomDataSource
import payments.spay.SPayFlowHelper
import secure.card.EncryptedCardDataHandler
import sessionid.SessionIdSaver
import sessionid.SessionIdUseCaseImpl
import ssl.SslInteractorImpl
import useCase.DeactivateBindingUseCaseImpl
import useCase.Finish3dsMethodUseCase
import useCase.FinishPaymentUseCase
import useCase.GetIpAddressUseCase
import useCase.PaymentOrderUseCase
import useCase.PaymentTokenUseCase
import app.analytics.metrics.AnalyticsTracker
import app.binding.EcomAddNewCardFragment
import app.binding.EcomActionsFragment
import app.binding.EcomDefaultErrorFragment
import app.binding.EcomLoadingFragment
import app.binding.OperationStatusFailureFragment
import app.factories.EcomAddNewCardViewModel
import cardmanager.CardDataManagerImpl
import carddata.CardDataManager
import app.binding.OperationStatusSuccessFragment
import app.factories.DefaultErrorViewModel
import app.factories.LoadingViewModel
import app.factories.LoggerViewModel
import app.factories.NoInternetViewModel
import app.factories.OperationStatusSuccessViewModel
import app.logging.LogFileManager
import media.MediaPlayer
import app.core.AppLabelProvider
import app.factories.FinishViewModel
import app.reducer.PaymentReducer
import app.rendaren.PaymentMethodViewModel
import app.rendaren.PaymentModeFragment
import javax.inject.Provider
import sdkreset.ClearSdkUtilImpl
import store.ActionDispatcher
import viewmodel.ViewModelFactory
import app.core.ImageLoadLauncher
import app.di2.ApiModule
import app.di3.ErrorHandlerModule
import app.ecom.ext.baseUrl
import app.payment.api.ConfigApi
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.payment.api.UiStyleProvider
import app.store.MerchantDataStore
import app.store.ServerIpStore
import app.tracker.DefaultTracker
import app.tracking.Tracker
import hostconfig.HostOverrideInterceptor
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManager
import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManagerImpl
import network.hosts.HostSelectionInterceptor
import okhttp3.OkHttpClient
import payment.PaymentComponent
import payment.PaymentSession
import payment.state.StateHandler
import payment.state.StateStore
import payments.ecom.datasource.UnsafeEcomDataSource
import remote.ConfigServiceImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sbp.EcomSbpFragment
import sbp.EcomSbpViewModel
import session.DefaultPaymentSession
import storage.Storage
import storageimpl.StorageImpl
import stores.DefaultMerchantDataStore
import stores.DefaultServerIpStore

/**
 * The payment SDK's objects, built by hand as DaggerEcomComponent wires them (its generated
 * factories are in no file): one of each per process, handed to EcomSdk and its screens. The
 * gateway is reached over OkHttp/Retrofit at app.ecom.ext.baseUrl(), read when the network is
 * first used.
 */
internal class EcomGraph(context: Context) {
    /**
     * The application context is kept, not the one passed in, because everything built from it
     * lives as long as the graph.
     */
    val context: Context = context.applicationContext
    /**
     * With a null sink, DefaultTracker drops every event it is given.
     */
    val tracker: Tracker = DefaultTracker(null)
    val uiStyleProvider: UiStyleProvider = ThemeStyleProvider(this.context)
    val sdkOptionsRepository: SdkOptionsRepository = FeatureRepositoryImpl(uiStyleProvider)
    /**
     * One interceptor instance serves both the OkHttp client and the config repository.
     */
    val hostSelectionInterceptor: HostSelectionInterceptor = HostOverrideInterceptor()
    val serverIpStore: ServerIpStore = DefaultServerIpStore()
    val merchantDataStore: MerchantDataStore = DefaultMerchantDataStore()
    /**
     * One session shared by analytics, the reducer, the use cases and the view models.
     */
    val paymentSession: PaymentSession = DefaultPaymentSession()
    val storage: Storage = StorageImpl(this.context)
    /**
     * The single state store handed to the reducer, the use cases, the view models and
     * PaymentComponent.
     */
    val stateStore: StateStore = StateHandler()
    val metricReporter: MetricReporter =
        AnalyticsTracker(this.context, sdkOptionsRepository, paymentSession, AppLabelProvider(this.context), tracker)
    /**
     * Two separate ErrorHandlerModule instances; both handlers are shared by the config and
     * payment repositories.
     */
    val throwableErrorHandler = ErrorHandlerModule().provideOkHttpErrorHandler()
    val apiErrorHandler = ErrorHandlerModule().provideEcomApiErrorHandler()
    /**
     * Not deferred in practice: lazyNetworkModule below calls okHttpClient.newBuilder() while the
     * graph is constructed, which builds this client then. Clients made from newBuilder keep its
     * host interceptor.
     */
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(hostSelectionInterceptor).build() }
    val retrofit: Retrofit by lazy {
        // baseUrl() is read once, on the first access to retrofit, and kept for the graph's life.
        Retrofit.Builder().baseUrl(baseUrl()).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build()
    }

    // The config requests go to the gateway; mock data (ConfigFlags.isMockEnabled()) is off in
    // this build, so the gateway source stands in both places.
    private val configDataSource by lazy { UnsafeEcomDataSource(retrofit.create(payment.result.ConfigApi::class.java)) }
    /**
     * Both data-source slots get the same lazily made gateway source; LazySource defers Retrofit,
     * and so the base URL, until the first config call.
     */
    val configApi: ConfigApi = UnsafeEcomApiRepository(
        throwableErrorHandler, apiErrorHandler, tracker, serverIpStore,
        LazySource { configDataSource }, LazySource { configDataSource }, metricReporter, sdkOptionsRepository
    )
    /**
     * The config repository reads through configApi both directly and through ConfigServiceImpl.
     */
    val sdkConfigRepository: SdkConfigRepository = ConfigRepositoryImpl(
        ConfigServiceImpl(configApi), configApi, storage, tracker, sdkOptionsRepository, hostSelectionInterceptor
    )
    val merchantAnalyticManager: MerchantAnalyticManager = MerchantAnalyticManagerImpl(sdkConfigRepository)
    /**
     * The same instance is given to the reducer, the view models and the SDK's resultNotifier.
     */
    val paymentFlowApi: PaymentFlowApi = AnalyticsMetricSender(merchantAnalyticManager)

    /**
     * One dispatcher for every screen; its ClearSdkUtilImpl is built over the same server-IP and
     * merchant stores the rest of the graph uses.
     */
    val reducer: ActionDispatcher = PaymentReducer(
        stateStore, paymentSession, ClearSdkUtilImpl(serverIpStore, merchantDataStore), sdkConfigRepository, sdkOptionsRepository, paymentFlowApi
    )
    /** The card entered on the card form, kept for the payment's encryption. */
    val cardDataManager: CardDataManager = CardDataManagerImpl()

    /** Every payment screen gets the graph's view-model factory and style config. */
    private fun injectScreen(fragment: ecom.ui.BaseFragment<*, *, *>) {
        // viewModelFactory is declared below, but a method can only run once construction is done,
        // so the field is set by then.
        fragment.viewModelFactory = viewModelFactory
        fragment.config = uiStyleProvider
    }

    fun injectAddNewCardFragment(fragment: EcomAddNewCardFragment) = injectScreen(fragment)

    /**
     * Each Provider builds a new view model when the factory is asked for its class. The lambdas
     * read paymentApi, sslInteractor, lazyNetworkModule, logFileManager and mediaPlayer, declared
     * further down. This works because the lambdas run only after construction; invoking one
     * during construction would see those fields unset.
     */
    private val viewModelFactory = ViewModelFactory<Any>(mapOf(
        FinishViewModel::class.java to Provider { FinishViewModel(reducer, sdkConfigRepository) },
        EcomBottomSheetViewModel::class.java to Provider {
            // Its use cases are new per view model but share paymentApi, the reducer and the state
            // store. The token use case encrypts what cardDataManager holds, the same instance the
            // add-card view model saves into.
            EcomBottomSheetViewModel(
                stateStore, reducer, sdkConfigRepository, merchantDataStore,
                SessionIdUseCaseImpl(paymentApi, reducer, merchantDataStore, stateStore, paymentSession, metricReporter, sdkConfigRepository),
                PaymentTokenUseCase(
                    paymentApi, reducer, merchantDataStore, stateStore, paymentSession,
                    EncryptedCardDataHandler(cardDataManager, JweEncryptor(), tracker, sdkOptionsRepository),
                ),
                PaymentOrderUseCase(paymentApi, reducer, stateStore),
                FinishPaymentUseCase(paymentApi, reducer, stateStore, tracker, sdkOptionsRepository),
                Finish3dsMethodUseCase(paymentApi, reducer, stateStore, tracker, sdkOptionsRepository),
                SessionIdSaver(paymentSession), paymentSession, GetIpAddressUseCase(configApi, serverIpStore), metricReporter,
                DeactivateBindingUseCaseImpl(paymentSession, paymentApi, stateStore, tracker, reducer, sdkOptionsRepository),
                lazyNetworkModule, paymentFlowApi, sslInteractor, sdkOptionsRepository, logFileManager, tracker,
            )
        },
        EcomAddNewCardViewModel::class.java to Provider {
            // Saves into the shared cardDataManager that the bottom sheet's token use case later
            // reads.
            EcomAddNewCardViewModel(reducer, paymentSession, cardDataManager, sdkConfigRepository, metricReporter, paymentFlowApi)
        },
        LoadingViewModel::class.java to Provider {
            LoadingViewModel(stateStore, paymentSession, sdkConfigRepository, reducer, paymentFlowApi)
        },
        NoInternetViewModel::class.java to Provider { NoInternetViewModel(stateStore, reducer, sdkConfigRepository, mediaPlayer) },
        DefaultErrorViewModel::class.java to Provider {
            DefaultErrorViewModel(reducer, stateStore, sdkConfigRepository, paymentSession, metricReporter, paymentFlowApi, mediaPlayer)
        },
        OperationStatusSuccessViewModel::class.java to Provider {
            OperationStatusSuccessViewModel(paymentSession, reducer, sdkConfigRepository, metricReporter, paymentFlowApi, mediaPlayer)
        },
        LoggerViewModel::class.java to Provider { LoggerViewModel(sdkConfigRepository, reducer, logFileManager, stateStore) },
        app.factories.ThreeDsMethodViewModel::class.java to Provider {
            app.factories.ThreeDsMethodViewModel(stateStore, reducer, sdkConfigRepository, metricReporter, paymentFlowApi)
        },
        app.factories.EcomChallengeViewModel::class.java to Provider {
            // Each challenge view model gets its own HTML form parser.
            app.factories.EcomChallengeViewModel(
                stateStore, reducer, sdkConfigRepository, metricReporter, paymentFlowApi,
                modern.payments.ecomAndroid.util.htmlParser.impl.HtmlFormParserImpl(),
            )
        },
        EcomSbpViewModel::class.java to Provider { EcomSbpViewModel(reducer, sdkConfigRepository, paymentSession) },
        PaymentMethodViewModel::class.java to Provider {
            PaymentMethodViewModel(reducer, sdkConfigRepository, paymentSession, sdkOptionsRepository, metricReporter, paymentFlowApi, uiStyleProvider)
        },
    ))

    /** The payment requests go over the network module the sheet sets up (TLS, then the API service). */
    private val sslInteractor = SslInteractorImpl(sdkConfigRepository)
    /**
     * Takes a builder copied from okHttpClient, so the payment network starts from the same host
     * interceptor and settings.
     */
    private val lazyNetworkModule = LazyNetworkModule(sdkOptionsRepository, okHttpClient.newBuilder(), sslInteractor, tracker)
    /**
     * Made on first use by a provider; one LazyNetworkEcomDataSource fills both source slots.
     */
    private val paymentApi: app.payment.api.PaymentApi by lazy {
        val source = LazyNetworkEcomDataSource(lazyNetworkModule)
        SafeEcomApiRepositoryImpl(throwableErrorHandler, apiErrorHandler, tracker, metricReporter, source, source, paymentFlowApi, sdkOptionsRepository)
    }

    fun injectActivity(activity: EcomActivity) {
        // The activity gets its own factory, holding only EcomActivityViewModel, which shares the
        // reducer and metric reporter.
        activity.viewModelFactory = ViewModelFactory(mapOf(
            EcomActivityViewModel::class.java to Provider { EcomActivityViewModel(reducer, metricReporter) },
        ))
    }

    fun injectBottomSheetFragment(fragment: EcomBottomSheetDialogFragment) {
        // The sheet's analytics field receives the screens' view-model factory.
        fragment.analytics = viewModelFactory
        fragment.config = uiStyleProvider
        // A new SPayFlowHelper per injected sheet.
        fragment.activityLauncher = SPayFlowHelper(sdkConfigRepository, tracker, sdkOptionsRepository)
    }

    /**
     * Returns a new NoOpSensorListener on each call.
     */
    fun getRouter() = NoOpSensorListener()

    fun injectServerUnavailableFragment(fragment: OperationStatusFailureFragment) = injectScreen(fragment)

    /** The status screens' sounds and the SDK log files (the logger and the bottom sheet read them). */
    val mediaPlayer = MediaPlayer()
    /**
     * Shared by the logger and bottom-sheet view models.
     */
    val logFileManager = LogFileManager(this.context)

    fun injectLoadingFragment(fragment: EcomLoadingFragment) = injectScreen(fragment)

    fun injectNoInternetFragment(fragment: EcomActionsFragment) = injectScreen(fragment)

    fun injectDefaultErrorFragment(fragment: EcomDefaultErrorFragment) = injectScreen(fragment)

    fun injectOperationStatusSuccessFragment(fragment: OperationStatusSuccessFragment) = injectScreen(fragment)

    fun inject3DsMethodFragment(fragment: app.binding.Ecom3DsMethodFragment) {
        injectScreen(fragment)
        // The 3DS method screen also gets the tracker and options; the challenge screen below gets
        // the same two under other field names.
        fragment.tracker = tracker
        fragment.sdkOptionsRepository = sdkOptionsRepository
    }

    fun injectChallengeFragment(fragment: app.binding.EcomChallengeFragment) {
        injectScreen(fragment)
        fragment.logger = tracker
        fragment.preferences = sdkOptionsRepository
    }

    fun injectSbpFragment(fragment: EcomSbpFragment) = injectScreen(fragment)

    fun injectPaymentModeFragment(fragment: PaymentModeFragment) = injectScreen(fragment)

    /**
     * Made on the first call to getTrackerHolder, over the graph's shared OkHttp client.
     */
    private val imageLoadLauncher by lazy { ApiModule().provideApiService(this.context, okHttpClient) }

    /** The screens' image loader (logos), over the graph's OkHttp client. */
    fun getTrackerHolder(): ImageLoadLauncher = imageLoadLauncher

    fun inject(sdk: EcomSdk) {
        sdk.sdkConfig = sdkConfigRepository
        // A new PaymentComponent per call, over the shared state store; the other four are graph
        // singletons.
        sdk.paymentComponent = PaymentComponent(stateStore)
        sdk.checkoutController = merchantDataStore
        sdk.resultNotifier = paymentFlowApi
        sdk.analyticManager = merchantAnalyticManager
    }

    /** A data source made on its first request (the gateway's address is read then). */
    private class LazySource(make: () -> sources.EcomApiDataSource) : sources.EcomApiDataSource {
        /**
         * Built by the first call to any of the three methods, which then all go to that one
         * source; lazy's default lock makes concurrent first calls build it once.
         */
        private val source by lazy(make)
        override suspend fun getSbpConfig() = source.getSbpConfig()
        override suspend fun getConfig() = source.getConfig()
        override suspend fun getIpAddress(serviceUrl: String) = source.getIpAddress(serviceUrl)
    }
}
