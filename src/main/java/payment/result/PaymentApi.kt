/*
 * Declares the suspend Retrofit POST calls of the payment flow. Each call sends its request object
 * as the body through the Retrofit converter, on a path resolved against the instance's base URL.
 * Every method returns Response, so a non-2xx status arrives as a value the caller must check with
 * isSuccessful or errorBody instead of as an exception, while connection failures still throw.
 */
package payment.result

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
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi {

    @POST("sberpayEcomToken/v1/paymentToken")
    suspend fun requestPaymentToken(@Body body: PaymentTokenRequestBody): Response<EcomPaymentTokenResponseBodyDto>

    /**
     * Unit means only the status and headers are used; any response body is dropped.
     */
    @POST("sberpayEcomToken/v1/deactivateBinding")
    suspend fun deactivateBinding(@Body body: DeactivateBindingRequestBody): Response<Unit>

    @POST("sdk-gateway/v1/finish3dsPaymentSdk")
    suspend fun finish3dsPayment(@Body body: Finish3dsPaymentRequestBody): Response<FinishPaymentResponseBodyDto>

    @POST("sdk-gateway/v1/finish3dsMethodSdk")
    suspend fun finish3dsMethod(@Body body: Finish3dsMethodRequestBody): Response<FinishMethodResponseBodyDto>

    /**
     * Unlike the token and session calls, the order is created under the sdk-gateway prefix.
     */
    @POST("sdk-gateway/v1/paymentOrder")
    suspend fun createPaymentOrder(@Body body: PaymentOrderRequestBody): Response<EcomPaymentOrderResponseBodyDto>

    @POST("sberpayEcomSession/v1/sessionId")
    suspend fun requestSessionId(@Body body: SessionIdRequestBody): Response<EcomSessionIdResponseBodyDto>
}
