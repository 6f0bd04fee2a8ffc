/*
 * Builds a create-binding OTP request from one string and runs it through the presenter's use case
 * on the IO dispatcher.
 */
package app.payment

import spay.sdk.domain.model.request.CreateBindingOtpRequestBody

internal suspend fun Presenter.CreateBindingOtpCoroutine(requestValue: String) {
    useCase.execute(CreateBindingOtpParams(CreateBindingOtpRequestBody(requestValue), true), kotlinx.coroutines.Dispatchers.IO)
}
