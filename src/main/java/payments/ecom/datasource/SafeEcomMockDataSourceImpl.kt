/*
 * Stands in for the payment data source by returning canned results after coroutine delays. Token,
 * order and session calls parse JSON assets with Gson into their DTOs. Binding deactivation
 * returns an empty 200 success, and both 3DS finish calls return a 404 error built through
 * ErrorResponder. Asset text is read through readAssetText with the context, tracker and options
 * repository. The session request also clears a companion map that all instances share.
 */
package payments.ecom.datasource

import android.content.Context
import app.ecom.ext.readAssetText
import payments.ecom.datasource.ErrorResponder.ErrorResponses
import com.google.gson.Gson
import kotlinx.coroutines.delay
import modern.payments.ecomAndroid.data.dto.EcomPaymentOrderResponseBodyDto
import modern.payments.ecomAndroid.data.dto.EcomPaymentTokenResponseBodyDto
import modern.payments.ecomAndroid.data.dto.EcomSessionIdResponseBodyDto
import modern.payments.ecomAndroid.data.dto.FinishMethodResponseBodyDto
import modern.payments.ecomAndroid.data.dto.FinishPaymentResponseBodyDto
import modern.payments.ecomAndroid.domain.model.request.DeactivateBindingRequestBody
import modern.payments.ecomAndroid.domain.model.request.Finish3dsMethodRequestBody
import modern.payments.ecomAndroid.domain.model.request.Finish3dsPaymentRequestBody
import modern.payments.ecomAndroid.domain.model.request.PaymentOrderRequestBody
import modern.payments.ecomAndroid.domain.model.request.PaymentTokenRequestBody
import modern.payments.ecomAndroid.domain.model.request.SessionIdRequestBody
import app.payment.api.SdkOptionsRepository
import retrofit2.Response
import sources.EcomDataSource
import app.tracking.Tracker

/**
 * Mock data source that answers with JSON fixtures after an artificial delay.
 */
class SafeEcomMockDataSourceImpl(
    private val context: Context,
    private val tracker: Tracker,
    private val ecomSdkOptionsRepository: SdkOptionsRepository
) : EcomDataSource, ErrorResponder {

    /**
     * Delegates to the shared helper, so mock successes are built the same way as in the config
     * mock.
     */
    fun <T> wrapSuccess(data: T): Response<T> {
        return ErrorResponses.successResponse(errorResponder = this, data)
    }

    override suspend fun requestPaymentToken(paymentTokenRequestBody: PaymentTokenRequestBody): Response<EcomPaymentTokenResponseBodyDto> {
        // delay suspends without blocking a thread; the token call waits one second, while every
        // other call here waits two.
        delay(1000)
        // Gson maps the asset JSON onto the DTO class by field name, and a new Gson instance is
        // created on each call.
        return wrapSuccess(
            data = Gson().fromJson(
                "ecomPaymentToken.json".readAssetText(context, tracker, ecomSdkOptionsRepository),
                EcomPaymentTokenResponseBodyDto::class.java
            )
        )
    }

    override suspend fun deactivateBinding(deactivateBindingRequestBody: DeactivateBindingRequestBody): Response<Unit> {
        delay(2000)
        // Response.success with an explicit code accepts only 2xx values; 200 here gives
        // isSuccessful true with a Unit body.
        return Response.success(200, Unit)
    }

    override suspend fun finish3dsPayment(finishPaymentRequestBody: Finish3dsPaymentRequestBody): Response<FinishPaymentResponseBodyDto> {
        delay(2000)
        // Only the HTTP code and errorCode are given, so description and info take the interface
        // defaults and the body carries "Not found" as errorCode.
        return errorResponse(httpErrorCode = 404, errorCode = "Not found")
    }

    override suspend fun finish3dsMethod(finishMethodRequestBody: Finish3dsMethodRequestBody): Response<FinishMethodResponseBodyDto> {
        delay(2000)
        return errorResponse(httpErrorCode = 404, errorCode = "Not found")
    }

    override suspend fun createPaymentOrder(paymentOrderRequestBody: PaymentOrderRequestBody): Response<EcomPaymentOrderResponseBodyDto> {
        delay(2000)
        return wrapSuccess(
            data = Gson().fromJson(
                "ecomPaymentOrder.json".readAssetText(context, tracker, ecomSdkOptionsRepository),
                EcomPaymentOrderResponseBodyDto::class.java
            )
        )
    }

    override suspend fun requestSessionId(sessionIdRequestBody: SessionIdRequestBody): Response<EcomSessionIdResponseBodyDto> {
        // Clearing runs before the delay, so the map is emptied even if the coroutine is cancelled
        // while waiting.
        mapResponses.clear()
        delay(2000)
        return wrapSuccess(
            data = Gson().fromJson(
                "ecomSessionIdResponse.json".readAssetText(context, tracker, ecomSdkOptionsRepository),
                EcomSessionIdResponseBodyDto::class.java
            )
        )
    }

    /**
     * Has no default values of its own; callers that omit arguments get the ones declared on
     * ErrorResponder.
     */
    override fun <T> errorResponse(
        httpErrorCode: Int,
        errorCode: String,
        description: String,
        info: String
    ): Response<T> {
        return ErrorResponses.buildErrorResponse(this, httpErrorCode, errorCode, description, info)
    }

    private companion object {

        /**
         * Kept in the companion, so one map is shared by all instances of this class rather than
         * one per instance.
         */
        private var mapResponses: MutableMap<String, Int> = mutableMapOf<String, Int>()
    }
}
