/*
 * Serves the SBP config, the SDK config and the client IP address, reading from the mock or the
 * network data source. The two config fetches delegate to the inherited callWithResponse, tagged
 * with a metric method and view. getIpAddress does its own work: it reports a request metric,
 * calls the data source, stores the returned IP in ServerIpStore, reports the outcome and logs
 * errors. Exceptions and HTTP errors are returned as Result.Failure values built by the error
 * handlers rather than thrown.
 */
package analytics

import app.ecom.ext.isSuccessful
import app.ecom.ext.trackIfLogging
import app.ecom.ext.parseApiError
import app.payment.api.BaseNetworkRepository
import app.payment.api.ConfigApi
import app.payment.api.SdkOptionsRepository
import app.store.ServerIpStore
import app.tracking.Tracker
import environment.ConfigFlags
import sources.EcomApiDataSource
import app.error.ErrorHandler
import metrics.ConfigMethod
import metrics.SbpMethod
import metrics.SessionIdMethod
import analytics2.MetricReporter
import metrics.MetricActionStatus
import metrics.MetricActionType
import metrics.MetricView
import modern.payments.ecomAndroid.domain.model.EcomApiError
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import modern.payments.ecomAndroid.domain.model.response.EcomSdkConfig
import payment.result.Result

internal class UnsafeEcomApiRepository(
    private val okHttpErrorHandlerImpl: ErrorHandler<Throwable>,
    apiErrorHandlerImpl: ErrorHandler<EcomApiError>,
    private val tracker: Tracker,
    private val ipAddressProvider: ServerIpStore,
    private val unsafeEcomMockDataSource: EcomApiDataSource,
    private val unsafeEcomNetworkDataSource: EcomApiDataSource,
    private val ecomMetricUtil: MetricReporter,
    private val ecomSdkOptionsRepository: SdkOptionsRepository,
) : BaseNetworkRepository(
    okHttpErrorHandlerImpl,
    apiErrorHandlerImpl,
    tracker,
    ecomMetricUtil,
    ecomSdkOptionsRepository
), ConfigApi {

    // Mock data is served while mock mode is enabled.
    private fun selectDataSource(): EcomApiDataSource = if (ConfigFlags.isMockEnabled()) {
        unsafeEcomMockDataSource
    } else {
        unsafeEcomNetworkDataSource
    }

    /**
     * The data source is chosen again on every call, so a change to the mock flag applies from the
     * next fetch.
     */
    override suspend fun fetchSbpConfig(): Result<EcomSbpConfig> {
        val response = callWithResponse(
            SbpMethod.SBP_CONFIG,
            MetricView.SBP_VIEW,
            { selectDataSource().getSbpConfig() }
        )
        return response
    }

    override suspend fun fetchSdkConfig(): Result<EcomSdkConfig> {
        val response = callWithResponse(ConfigMethod.REMOTE_CONFIG, MetricView.MERCHANT_VIEW, {
            selectDataSource().getConfig()
        })
        return response
    }

    override suspend fun getIpAddress(serviceUrl: String): Result<String> {
        ecomMetricUtil.report(
            MetricReporter.MetricEvent(
                SessionIdMethod.IP, MetricView.AUTH_VIEW, MetricActionType.RQ
            )
        )
        // This try covers only the data source call. An exception there is logged at ERROR, mapped
        // by the OkHttp error handler and returned at once as a failure.
        val response = try {
            selectDataSource().getIpAddress(
                serviceUrl ?: "https://payments.example/sdk-api/getIp"
            )
        } catch (e: Exception) {
            tracker.trackIfLogging(
                options = ecomSdkOptionsRepository,
                event = null,
                exception = e,
                priority = Tracker.LogPriority.ERROR
            )
            return Result.Failure(
                okHttpErrorHandlerImpl.handle(e)
            )
        }
        // This second try catches exceptions raised while the response is read, mapped and
        // reported, and handles them the same way as a failed call.
        return try {
            if (response.isSuccessful) {
                ecomMetricUtil.report(
                    MetricReporter.MetricEvent(
                        SessionIdMethod.IP, MetricView.AUTH_VIEW, MetricActionType.RQ, MetricActionStatus.GOOD
                    )
                )
                val data = response.body()
                // A null body is stored as an empty string, so a successful response without
                // content replaces any earlier IP with "".
                ipAddressProvider.setIp(data ?: "")
                // A body that is present but blank still counts as an HTTP success; only the
                // response metric marks it FAIL, and that metric carries no HTTP code.
                if (data != null && !data.isBlank()) {
                    ecomMetricUtil.report(
                        MetricReporter.MetricEvent(
                            SessionIdMethod.IP, MetricView.AUTH_VIEW, MetricActionType.RS,
                            MetricActionStatus.GOOD, httpCode = response.code()
                        )
                    )
                } else {
                    ecomMetricUtil.report(
                        MetricReporter.MetricEvent(
                            SessionIdMethod.IP, MetricView.AUTH_VIEW, MetricActionType.RS,
                            MetricActionStatus.FAIL
                        )
                    )
                }
                // Success is returned even when the body was empty or blank, with the value as
                // stored above.
                Result.Success(data ?: "")
            } else {
                // The error body is parsed with the status code passed as text, for example "500".
                // The result may be null, so its errorCode is read with a safe call below.
                val error = response.errorBody().parseApiError(response.code().toString())
                val err = mapError(response, error)
                // The failed case is reported with action type RQ, unlike the success path, which
                // reports RS for the response.
                ecomMetricUtil.report(
                    MetricReporter.MetricEvent(
                        SessionIdMethod.IP, MetricView.AUTH_VIEW, MetricActionType.RQ, MetricActionStatus.FAIL ,
                        httpCode = response.code(),
                        errorCode = error?.errorCode
                    )
                )
                // The parsed error is logged at WARNING as text; a null error is logged as "null".
                tracker.trackIfLogging(
                    options = ecomSdkOptionsRepository,
                    event = error.toString(),
                    priority = Tracker.LogPriority.WARNING
                )
                Result.Failure(err)
            }
        } catch (e: Exception) {
            tracker.trackIfLogging(
                options = ecomSdkOptionsRepository,
                event = null,
                exception = e,
                priority = Tracker.LogPriority.ERROR
            )
            Result.Failure(
                okHttpErrorHandlerImpl.handle(e)
            )
        }
    }

}
