/*
 * Creates the payment order in two calls. execute first stores the caller's coroutine scope and
 * turns the token answer into the order request. invoke then posts it on the given dispatcher and
 * hands the result to the reducer: the order data with the stored scope on success, or a
 * WhilePayment failure state on failure.
 */
package useCase

import app.payment.api.PaymentApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import modern.payments.ecomAndroid.domain.model.request.PaymentOrderRequestBody
import modern.payments.ecomAndroid.domain.model.response.PaymentTokenResponseBody
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.result.Result
import payment.state.PaymentState
import payment.state.StateStore
import store.ActionDispatcher
import useCase.base.UseCase

/**
 * Creates the payment order from the gateway's payment token; the reducer decides from the answer
 * (3-D Secure, declined, paid). The scope given to execute goes with the answer.
 */
internal class PaymentOrderUseCase(
    private val ecomApiRepository: PaymentApi,
    private val reducer: ActionDispatcher,
    private val stateHandler: StateStore,
) : UseCase<PaymentOrderRequestBody> {

    /**
     * Set only by execute and read by invoke, so invoke passes whatever scope the last execute
     * stored, and null if execute never ran.
     */
    private var scope: CoroutineScope? = null

    fun execute(body: PaymentTokenResponseBody?, scope: CoroutineScope): PaymentOrderRequestBody {
        this.scope = scope
        // A null answer still builds a request: the token falls back to an empty string and the
        // invoice id stays null.
        return PaymentOrderRequestBody(body?.paymentToken.orEmpty(), body?.initiateBankInvoiceId)
    }

    override fun toErrorState(errorEntity: PaymentError): PaymentState.ErrorState.FailureState =
        PaymentState.ErrorState.FailureState.WhilePayment(errorEntity)

    /**
     * handleFailure is the UseCase default, so a failure becomes toErrorState(error), that is
     * WhilePayment, wrapped in HandleException.
     */
    override suspend operator fun invoke(body: PaymentOrderRequestBody, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            // The waiting state is set before the request, so it holds for as long as
            // createPaymentOrder runs.
            stateHandler.setState(PaymentState.ThreeDsEvent.JustASecond())
            when (val response = ecomApiRepository.createPaymentOrder(body)) {
                is Result.Success -> reducer.dispatch(PaymentHandle.HandlePaymentOrder(response.data, scope))
                is Result.Failure -> reducer.dispatch(PaymentHandle.HandleException(handleFailure(body, response.error, dispatcher)))
            }
        }
}
