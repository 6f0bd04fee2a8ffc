/*
 * Builds the SDK's repositories and services: payment session, config service and repository,
 * options, analytics, session info and the API repository. Each method passes its parameters
 * straight into one implementation constructor, so a dependency graph has to order them. For
 * example, the options repository needs a UiStyleProvider, and several others need the options
 * repository, tracker and error mappers. Two distinct ConfigApi types appear: the imported
 * app.payment.api one, produced by provideUnsafeEcomApiRepository, and payment.result.ConfigApi,
 * the Retrofit service.
 */
package app.di3

import android.content.Context
import analytics.AnalyticsMetricSender
import analytics.ConfigRepositoryImpl
import analytics.FeatureRepositoryImpl
import analytics.ThemeStyleProvider
import analytics.ThreeDSecureRepositoryImpl
import analytics.UnsafeEcomApiRepository
import app.core.ResourceProvider
import app.payment.api.ConfigApi
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.payment.api.SessionInfoProvider
import app.payment.api.UiStyleProvider
import app.store.ServerIpStore
import app.tracking.Tracker
import remote.ConfigService
import sources.EcomApiDataSource
import app.error.ErrorHandler
import analytics2.MetricReporter
import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManager
import modern.payments.ecomAndroid.domain.model.EcomApiError
import network.hosts.HostSelectionInterceptor
import payment.PaymentSession
import storage.Storage
import remote.ConfigServiceImpl
import session.DefaultPaymentSession

class ServiceModule {
    /**
     * Creates a fresh DefaultPaymentSession on every call, so shared session state depends on how
     * the caller scopes it.
     */
    fun provideAppDataRepository(): PaymentSession = DefaultPaymentSession()

    /**
     * Arguments go to ConfigRepositoryImpl in parameter order. The ConfigApi here is the
     * app.payment.api type returned by provideUnsafeEcomApiRepository.
     */
    fun provideConfigRepository(
        configService: ConfigService,
        unsafeEcomApiRepository: ConfigApi,
        customSharedPreferences: Storage,
        tracker: Tracker,
        ecomSdkOptionsRepository: SdkOptionsRepository,
        hostSelectionInterceptor: HostSelectionInterceptor
    ): SdkConfigRepository = ConfigRepositoryImpl(
        configService,
        unsafeEcomApiRepository,
        customSharedPreferences,
        tracker,
        ecomSdkOptionsRepository,
        hostSelectionInterceptor
    )

    fun provideConfigService(
        resourceManager: ResourceProvider,
        unsafeEcomApiRepository: ConfigApi,
        tracker: Tracker,
        optionsRepository: SdkOptionsRepository
    ): ConfigService =
        ConfigServiceImpl(resourceManager, unsafeEcomApiRepository, tracker, optionsRepository)

    /**
     * FeatureRepositoryImpl depends only on the UI style provider.
     */
    fun provideSdkOptionsRepository(
        uiPreferencesRepository: UiStyleProvider
    ): SdkOptionsRepository =
        FeatureRepositoryImpl(uiPreferencesRepository)

    fun provideAnalyticsRepository(
        merchantAnalyticManager: MerchantAnalyticManager,
    ): PaymentFlowApi =
        AnalyticsMetricSender(merchantAnalyticManager)

    /**
     * Takes the fully qualified payment.result.ConfigApi, the Retrofit-generated service, because
     * the short name ConfigApi in this file means the app.payment.api type.
     */
    fun provideEcomRepository(
        storage: Storage,
        unsafeCallEcomApi: payment.result.ConfigApi,
        tracker: Tracker,
        okHttpErrorHandlerImpl: ErrorHandler<Throwable>,
        apiErrorHandlerImpl: ErrorHandler<EcomApiError>,
        ecomMetricUtil: MetricReporter,
        ecomSdkOptionsRepository: SdkOptionsRepository,
        context: Context,
    ): SessionInfoProvider = ThreeDSecureRepositoryImpl(
        storage,
        unsafeCallEcomApi,
        tracker,
        okHttpErrorHandlerImpl,
        apiErrorHandlerImpl,
        ecomMetricUtil,
        ecomSdkOptionsRepository,
        context
    )

    fun provideUiPreferencesRepository(context: Context): UiStyleProvider =
        ThemeStyleProvider(context)

    /**
     * Both data sources have the type EcomApiDataSource, so only argument position tells them
     * apart: the mock-named one is passed before the network-named one.
     */
    fun provideUnsafeEcomApiRepository(
        okHttpErrorHandlerImpl: ErrorHandler<Throwable>,
        apiErrorHandlerImpl: ErrorHandler<EcomApiError>,
        tracker: Tracker,
        ipAddressProvider: ServerIpStore,
        unsafeEcomMockDataSource: EcomApiDataSource,
        unsafeEcomNetworkDataSource: EcomApiDataSource,
        ecomMetricUtil: MetricReporter,
        ecomSdkOptionsRepository: SdkOptionsRepository,
    ): ConfigApi =
        UnsafeEcomApiRepository(
            okHttpErrorHandlerImpl,
            apiErrorHandlerImpl,
            tracker,
            ipAddressProvider,
            unsafeEcomMockDataSource,
            unsafeEcomNetworkDataSource,
            ecomMetricUtil,
            ecomSdkOptionsRepository,
        )
}
