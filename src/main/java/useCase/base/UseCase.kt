package useCase.base

import kotlinx.coroutines.CoroutineDispatcher
import payment.result.PaymentError
import payment.state.PaymentState

/**
 * A gateway call of the payment flow that sends a ready request body; a failure becomes the
 * failure screen it belongs to.
 */
interface UseCase<Body> {
    fun toErrorState(errorEntity: PaymentError): PaymentState.ErrorState.FailureState

    suspend operator fun invoke(body: Body, dispatcher: CoroutineDispatcher)

    suspend fun handleFailure(
        body: Body,
        error: PaymentError,
        dispatcher: CoroutineDispatcher,
    ): PaymentState.ErrorState.FailureState = toErrorState(error)
}
