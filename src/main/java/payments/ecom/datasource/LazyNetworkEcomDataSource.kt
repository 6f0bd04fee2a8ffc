/*
 * Implements EcomDataSource by forwarding each payment call, unchanged, to the apiService taken
 * from the injected LazyNetworkModule. The raw Retrofit Response goes back to the caller, so the
 * caller checks the HTTP status and error body itself. apiService is read on each call rather than
 * stored, so whatever the module exposes at call time is used.
 */
package payments.ecom.datasource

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
import app.di2.LazyNetworkModule
import retrofit2.Response
import sources.EcomDataSource

/**
 * Keeps the module rather than the service, so apiService is looked up inside each suspend call
 * and never at construction.
 */
class LazyNetworkEcomDataSource(private val lazyNetworkModule: LazyNetworkModule) : EcomDataSource {

    /**
     * The request body passes through as is; no exception handling is added, so network failures
     * from the suspend Retrofit call reach the caller.
     */
    override suspend fun requestPaymentToken(paymentTokenRequestBody: PaymentTokenRequestBody): Response<EcomPaymentTokenResponseBodyDto> {
        return lazyNetworkModule.apiService.requestPaymentToken(paymentTokenRequestBody)
    }

    /**
     * The body is Unit, so the caller can judge the outcome only by the status code and error
     * body.
     */
    override suspend fun deactivateBinding(deactivateBindingRequestBody: DeactivateBindingRequestBody): Response<Unit> {
        return lazyNetworkModule.apiService.deactivateBinding(deactivateBindingRequestBody)
    }

    /**
     * Finishes a 3DS payment; the request body's type differs from the parameter name, but the
     * body is forwarded unchanged.
     */
    override suspend fun finish3dsPayment(finishPaymentRequestBody: Finish3dsPaymentRequestBody): Response<FinishPaymentResponseBodyDto> {
        return lazyNetworkModule.apiService.finish3dsPayment(finishPaymentRequestBody)
    }

    /**
     * Finishes the 3DS method step and returns the server's response untouched.
     */
    override suspend fun finish3dsMethod(finishMethodRequestBody: Finish3dsMethodRequestBody): Response<FinishMethodResponseBodyDto> {
        return lazyNetworkModule.apiService.finish3dsMethod(finishMethodRequestBody)
    }

    /**
     * Order creation forwards directly; any retry or mapping of error bodies is left to the
     * caller.
     */
    override suspend fun createPaymentOrder(paymentOrderRequestBody: PaymentOrderRequestBody): Response<EcomPaymentOrderResponseBodyDto> {
        return lazyNetworkModule.apiService.createPaymentOrder(paymentOrderRequestBody)
    }

    /**
     * Session id requests go straight to apiService like every other call here.
     */
    override suspend fun requestSessionId(sessionIdRequestBody: SessionIdRequestBody): Response<EcomSessionIdResponseBodyDto> {
        return lazyNetworkModule.apiService.requestSessionId(sessionIdRequestBody)
    }
}
