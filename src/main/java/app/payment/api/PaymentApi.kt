/*
 * Declares the suspending backend calls of a payment: requesting a payment token and a session id,
 * creating an order, finishing the 3DS method and the 3DS payment, and deactivating a binding.
 * Each call takes one request body and returns a Result wrapping the response body.
 * deactivateBinding returns Result<Unit> because it carries no response data.
 */
package app.payment.api

import modern.payments.ecomAndroid.domain.model.request.DeactivateBindingRequestBody
import modern.payments.ecomAndroid.domain.model.request.Finish3dsMethodRequestBody
import modern.payments.ecomAndroid.domain.model.request.Finish3dsPaymentRequestBody
import modern.payments.ecomAndroid.domain.model.request.PaymentOrderRequestBody
import modern.payments.ecomAndroid.domain.model.request.PaymentTokenRequestBody
import modern.payments.ecomAndroid.domain.model.request.SessionIdRequestBody
import modern.payments.ecomAndroid.domain.model.response.FinishMethodResponseBody
import modern.payments.ecomAndroid.domain.model.response.FinishPaymentResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentTokenResponseBody
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.result.Result

/**
 * The interface is internal, so only code in the same module can call or implement these requests.
 */
internal interface PaymentApi {


    /**
     * Request a payment token
     */
    suspend fun requestPaymentToken(
        paymentTokenRequestBody: PaymentTokenRequestBody
    ): Result<PaymentTokenResponseBody>

    /**
     * Request sessionId
     */
    suspend fun requestSessionId(
        sessionIdRequestBody: SessionIdRequestBody
    ): Result<SessionIdResponseBody>


    /**
     * Request a payment order
     */
    suspend fun createPaymentOrder(
        paymentOrderRequestBody: PaymentOrderRequestBody
    ): Result<PaymentOrderResponseBody>


    /**
     * Request to finish 3DS method
     */
    suspend fun finish3dsMethod(
        finishMethodRequestBody: Finish3dsMethodRequestBody
    ): Result<FinishMethodResponseBody>


    /**
     * Request to finish 3ds payment
     */
    suspend fun finish3dsPayment(
        finishPaymentRequestBody: Finish3dsPaymentRequestBody
    ): Result<FinishPaymentResponseBody>


    /**
     * Deactivates a binding
     */
    suspend fun deactivateBinding(
        deactivateBindingRequestBody: DeactivateBindingRequestBody
    ): Result<Unit>


}
