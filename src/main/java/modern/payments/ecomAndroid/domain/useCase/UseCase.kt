package modern.payments.ecomAndroid.domain.useCase

import kotlinx.coroutines.CoroutineDispatcher
import payment.result.PaymentError
import payment.state.PaymentState

/**
 * A gateway call of the payment flow: builds its request, performs it and maps its failure to the
 * failure screen it belongs to.
 */
interface UseCase<Request> {
    suspend fun getRequest(): Request

    suspend fun performRequest(data: Request, context: CoroutineDispatcher)

    fun mapError(error: PaymentError): PaymentState.ErrorState.FailureState

    suspend fun handleErrorBody(
        data: Request,
        error: PaymentError,
        context: CoroutineDispatcher,
    ): PaymentState.ErrorState.FailureState = mapError(error)
}

/**
 * Makes and stores the id of a new payment session.
 */
abstract class SessionIdSaverBase {
    abstract suspend fun saveSessionId(dispatcher: CoroutineDispatcher)
}
