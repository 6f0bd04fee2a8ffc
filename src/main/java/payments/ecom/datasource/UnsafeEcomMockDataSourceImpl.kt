/*
 * Serves configuration data from bundled JSON assets instead of the network. The SBP and SDK
 * config calls each wait one second, read their asset through readAssetText and parse it with
 * Gson. The IP lookup returns a fixed address at once. Errors would be built through the shared
 * ErrorResponder helper.
 */
package payments.ecom.datasource

import android.content.Context
import app.ecom.ext.readAssetText
import payments.ecom.datasource.ErrorResponder.ErrorResponses
import com.google.gson.Gson
import kotlinx.coroutines.delay
import modern.payments.ecomAndroid.data.dto.EcomSbpConfigDto
import modern.payments.ecomAndroid.data.dto.EcomSdkConfigDto
import app.payment.api.SdkOptionsRepository
import retrofit2.Response
import sources.EcomApiDataSource
import app.tracking.Tracker

/**
 * Mock config source that answers with JSON fixtures after an artificial delay.
 */
class UnsafeEcomMockDataSourceImpl(
    private val context: Context,
    private val tracker: Tracker,
    private val optionsRepository: SdkOptionsRepository
) : EcomApiDataSource, ErrorResponder {

    fun <T> wrapSuccess(data: T): Response<T> {
        return ErrorResponses.successResponse(errorResponder = this, data)
    }

    override suspend fun getSbpConfig(): Response<EcomSbpConfigDto> {
        // The suspending delay simulates network latency without blocking the caller's thread.
        delay(1000)
        return wrapSuccess(
            data = Gson().fromJson(
                "ecomSbpConfig.json".readAssetText(context, tracker, optionsRepository),
                EcomSbpConfigDto::class.java
            )
        )
    }

    /**
     * Same one-second delay and parsing path as the SBP config, only with a different asset and
     * DTO type.
     */
    override suspend fun getConfig(): Response<EcomSdkConfigDto> {
        delay(1000)
        return wrapSuccess(
            data = Gson().fromJson(
                "ecomRemoteConfigAndroid.json".readAssetText(context, tracker, optionsRepository),
                EcomSdkConfigDto::class.java
            )
        )
    }

    override suspend fun getIpAddress(serviceUrl: String): Response<String> {
        // Ignores serviceUrl and skips the delay, so every IP lookup completes immediately with
        // the same value.
        return Response.success("0.0.0.0")
    }

    /**
     * The interface defaults apply here, so a call with only an HTTP code yields the default
     * errorCode, description and info.
     */
    override fun <T> errorResponse(
        httpErrorCode: Int,
        errorCode: String,
        description: String,
        info: String
    ): Response<T> {
        return ErrorResponses.buildErrorResponse(this, httpErrorCode, errorCode, description, info)
    }
}
