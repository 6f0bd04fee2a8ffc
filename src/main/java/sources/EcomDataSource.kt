/*
 * Declares the six payment calls as suspend functions. Each takes a request body and answers with
 * a Retrofit Response around a transport DTO, so turning DTOs into domain models is left to the
 * caller. Because the answer is a Response, the status code and error body reach the caller as a
 * value it must check, not as a thrown error.
 */
package sources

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
import retrofit2.Response

/**
 * Where the SDK's payment requests go (the gateway, or mock data): session, token, order, 3-D Secure
 * finishing and binding removal.
 */
interface EcomDataSource {
    suspend fun requestSessionId(sessionIdRequestBody: SessionIdRequestBody): Response<EcomSessionIdResponseBodyDto>
    suspend fun requestPaymentToken(paymentTokenRequestBody: PaymentTokenRequestBody): Response<EcomPaymentTokenResponseBodyDto>
    suspend fun createPaymentOrder(paymentOrderRequestBody: PaymentOrderRequestBody): Response<EcomPaymentOrderResponseBodyDto>
    /**
     * Finishing the 3-D Secure method and finishing the 3-D Secure payment are separate requests,
     * each with its own request body and response DTO.
     */
    suspend fun finish3dsMethod(finishMethodRequestBody: Finish3dsMethodRequestBody): Response<FinishMethodResponseBodyDto>
    suspend fun finish3dsPayment(finishPaymentRequestBody: Finish3dsPaymentRequestBody): Response<FinishPaymentResponseBodyDto>
    /**
     * No body is read, so only the Response's status shows whether the binding was removed.
     */
    suspend fun deactivateBinding(deactivateBindingRequestBody: DeactivateBindingRequestBody): Response<Unit>
}
