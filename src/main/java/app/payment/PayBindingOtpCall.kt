/*
 * Passes a pay-binding OTP request body and dispatcher to the handler's run, suspending until it
 * returns.
 */
package app.payment

import spay.sdk.domain.model.request.PayBindingOtpRequestBody

internal suspend fun PayBindingOtpCall(repository: OtpRequestHandler, requestBody: PayBindingOtpRequestBody, dispatcher: kotlinx.coroutines.CoroutineDispatcher) {
    repository.run(requestBody, dispatcher)
}
