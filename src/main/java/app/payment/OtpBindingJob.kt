/*
 * Submits an OTP binding request and sends the outcome through the repository's getSession(),
 * after first sending a loading screen. A no-internet failure becomes a retryable HandleException,
 * any other failure becomes ErrorResult, and success becomes ProceedResult.
 */
package app.payment

import spay.sdk.domain.model.request.PayBindingOtpRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class OtpBindingJob(
    private val repository: OtpRequestHandler,
    private val body: PayBindingOtpRequestBody,
    private val context: kotlinx.coroutines.CoroutineDispatcher,
) {
    suspend fun run() {
        repository.getSession().send(ShowLoadingScreen(LoadingIndicator()))
        val response = (repository.getRepository() as PaymentFlowStep).submitOtp(body)
        val result =
            if (response is ContentResponse.Failure) {
                when (response.error) {
                    is ErrorEntity.NoInternet -> {
                        // The retry action keeps the same repository, body and dispatcher, so a
                        // retry repeats this exact submission.
                        HandleException(RetryWrapper(OtpRetryAction(repository, body, context)))
                    }

                    else -> {
                        ErrorResult(response.error)
                    }
                }
            } else if (response is ContentResponse.Success) {
                ProceedResult(DefaultInstanceHolder)
            } else {
                throw NoWhenBranchMatchedException()
            }
        repository.getSession().send(result)
    }
}
