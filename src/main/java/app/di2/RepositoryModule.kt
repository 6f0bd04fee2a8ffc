/*
 * Assembles the PaymentApi repository as a SafeEcomApiRepositoryImpl. It receives separate error
 * handlers for transport throwables and for EcomApiError values, the tracker, the metric reporter,
 * the merchant analytics API, the options, and a mock and a network EcomDataSource.
 */
package app.di2

import analytics.SafeEcomApiRepositoryImpl
import app.payment.api.PaymentApi
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import sources.EcomDataSource
import app.error.ErrorHandler
import analytics2.MetricReporter
import modern.payments.ecomAndroid.domain.model.EcomApiError

class RepositoryModule {
    /**
     * Репозиторий ecom api
     */
    fun provideApiRepository(
        okHttpErrorHandlerImpl: ErrorHandler<Throwable>,
        apiErrorHandlerImpl: ErrorHandler<EcomApiError>,
        tracker: Tracker,
        safeEcomMockDataSource: EcomDataSource,
        safeEcomNetworkDataSource: EcomDataSource,
        ecomMetricUtil: MetricReporter,
        merchantAnalyticRepository: PaymentFlowApi,
        optionsRepository: SdkOptionsRepository,
    ): PaymentApi {
        return SafeEcomApiRepositoryImpl(
            okHttpErrorHandler = okHttpErrorHandlerImpl,
            apiErrorHandler = apiErrorHandlerImpl,
            tracker = tracker,
            ecomMetricUtil = ecomMetricUtil,
            safeEcomMockDataSource = safeEcomMockDataSource,
            safeEcomNetworkDataSource = safeEcomNetworkDataSource,
            merchantAnalyticRepository = merchantAnalyticRepository,
            optionsRepository = optionsRepository
        )
    }
}
