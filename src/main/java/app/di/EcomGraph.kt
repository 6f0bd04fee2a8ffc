package app.di

import analytics.AnalyticsMetricSender
import analytics.ConfigRepositoryImpl
import analytics.FeatureRepositoryImpl
import analytics.ThemeStyleProvider
import analytics.UnsafeEcomApiRepository
import analytics2.MetricReporter
import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.metrics.AnalyticsTracker
import app.binding.OperationStatusFailureFragment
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
    val context: Context = context.applicationContext
    val tracker: Tracker = DefaultTracker(null)
    val uiStyleProvider: UiStyleProvider = ThemeStyleProvider(this.context)
    val sdkOptionsRepository: SdkOptionsRepository = FeatureRepositoryImpl(uiStyleProvider)
    val hostSelectionInterceptor: HostSelectionInterceptor = HostOverrideInterceptor()
    val serverIpStore: ServerIpStore = DefaultServerIpStore()
    val merchantDataStore: MerchantDataStore = DefaultMerchantDataStore()
    val paymentSession: PaymentSession = DefaultPaymentSession()
    val storage: Storage = StorageImpl(this.context)
    val stateStore: StateStore = StateHandler()
    val metricReporter: MetricReporter =
        AnalyticsTracker(this.context, sdkOptionsRepository, paymentSession, AppLabelProvider(this.context), tracker)
    val throwableErrorHandler = ErrorHandlerModule().provideOkHttpErrorHandler()
    val apiErrorHandler = ErrorHandlerModule().provideEcomApiErrorHandler()
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(hostSelectionInterceptor).build() }
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(baseUrl()).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build()
    }

    // The config requests go to the gateway; mock data (ConfigFlags.isMockEnabled()) is off in
    // this build, so the gateway source stands in both places.
    private val configDataSource by lazy { UnsafeEcomDataSource(retrofit.create(payment.result.ConfigApi::class.java)) }
    val configApi: ConfigApi = UnsafeEcomApiRepository(
        throwableErrorHandler, apiErrorHandler, tracker, serverIpStore,
        LazySource { configDataSource }, LazySource { configDataSource }, metricReporter, sdkOptionsRepository
    )
    val sdkConfigRepository: SdkConfigRepository = ConfigRepositoryImpl(
        ConfigServiceImpl(configApi), configApi, storage, tracker, sdkOptionsRepository, hostSelectionInterceptor
    )
    val merchantAnalyticManager: MerchantAnalyticManager = MerchantAnalyticManagerImpl(sdkConfigRepository)
    val paymentFlowApi: PaymentFlowApi = AnalyticsMetricSender(merchantAnalyticManager)

    val reducer: ActionDispatcher = PaymentReducer(
        stateStore, paymentSession, ClearSdkUtilImpl(serverIpStore, merchantDataStore), sdkConfigRepository, sdkOptionsRepository, paymentFlowApi
    )
    private val viewModelProviders: Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        FinishViewModel::class.java to Provider { FinishViewModel(reducer, sdkConfigRepository) },
        // hub

        // status

        // card

        // tds

        // sbp
        EcomSbpViewModel::class.java to Provider { EcomSbpViewModel(reducer, sdkConfigRepository, paymentSession) },
        PaymentMethodViewModel::class.java to Provider {
            PaymentMethodViewModel(reducer, sdkConfigRepository, paymentSession, sdkOptionsRepository, metricReporter, paymentFlowApi, uiStyleProvider)
        },
    )
    private val viewModelFactory = ViewModelFactory<Any>(viewModelProviders)

    fun injectServerUnavailableFragment(fragment: OperationStatusFailureFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.config = uiStyleProvider
    }

    // hub injects

    // status injects

    // card injects

    // tds injects

    // sbp injects
    fun injectSbpFragment(fragment: EcomSbpFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.config = uiStyleProvider
    }

    fun injectPaymentModeFragment(fragment: PaymentModeFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.config = uiStyleProvider
    }

    private val imageLoadLauncher by lazy { ApiModule().provideApiService(this.context, okHttpClient) }

    /** The screens' image loader (logos), over the graph's OkHttp client. */
    fun getTrackerHolder(): ImageLoadLauncher = imageLoadLauncher

    fun inject(sdk: EcomSdk) {
        sdk.sdkConfig = sdkConfigRepository
        sdk.paymentComponent = PaymentComponent(stateStore)
        sdk.checkoutController = merchantDataStore
        sdk.resultNotifier = paymentFlowApi
        sdk.analyticManager = merchantAnalyticManager
    }

    /** A data source made on its first request (the gateway's address is read then). */
    private class LazySource(make: () -> sources.EcomApiDataSource) : sources.EcomApiDataSource {
        private val source by lazy(make)
        override suspend fun getSbpConfig() = source.getSbpConfig()
        override suspend fun getConfig() = source.getConfig()
        override suspend fun getIpAddress(serviceUrl: String) = source.getIpAddress(serviceUrl)
    }
}
