/*
 * Re-fetches payment data and sends the outcome through the repository's getSession(), after first
 * sending a payment loading screen. A no-internet failure becomes a retryable HandleException
 * whose PaymentRetryAction reuses the same repository, session and dispatcher. Other failures and
 * successes both go out wrapped in ResultInfoFailure, holding PaymentFailure or PaymentSuccess
 * built from the session payload.
 */
package app.payment

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class RetryPaymentJob(
    private val repository: PaymentRepository,
    private val session: SessionState,
    private val context: kotlinx.coroutines.CoroutineDispatcher,
) {
    suspend fun run() {
        repository.getSession().send(ShowLoadingScreen(PaymentLoadingIndicator()))
        val response = (repository.getRepository() as PaymentFlowStep).fetch()
        val result =
            if (response is ContentResponse.Failure) {
                when (response.error) {
                    ErrorEntity.NoInternet -> {
                        HandleException(RetryWrapper(PaymentRetryAction(repository, session, context)))
                    }

                    else -> {
                        ResultInfoFailure(PaymentFailure(session.payload))
                    }
                }
            } else if (response is ContentResponse.Success) {
                ResultInfoFailure(PaymentSuccess(session.payload))
            } else {
                throw NoWhenBranchMatchedException()
            }
        repository.getSession().send(result)
    }
}
