/*
 * Builds and sends the payment-token request. execute waits for merchant data, reads the current
 * session result, and fills the request with either a binding id or the card encrypted for the
 * session's key. invoke sets the waiting state, sends the body on the given dispatcher, and
 * dispatches HandlePaymentToken with the answer or HandleException with a WhilePayment failure.
 */
package useCase

import app.payment.api.PaymentApi
import app.store.MerchantDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import modern.payments.ecomAndroid.domain.model.request.PaymentTokenRequestBody
import payment.PaymentSession
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.result.Result
import payment.state.PaymentState
import payment.state.StateStore
import secure.api.JweProvider
import store.ActionDispatcher
import useCase.base.UseCase

/**
 * Asks the gateway for a payment token for the open session: with the chosen binding, or with the
 * new card encrypted for the session's public key. The token goes on to the payment order.
 */
internal class PaymentTokenUseCase(
    private val ecomApiRepository: PaymentApi,
    private val reducer: ActionDispatcher,
    private val merchantDataProvider: MerchantDataStore,
    private val stateHandler: StateStore,
    private val appDataRepository: PaymentSession,
    private val encryptedDataHandler: JweProvider,
) : UseCase<PaymentTokenRequestBody> {

    /** A null bindingId pays with the new card. */
    suspend fun execute(bindingId: String?): PaymentTokenRequestBody {
        // Suspends until the merchant-data flow emits a non-null value, so execute cannot finish
        // before merchant data exists.
        val merchantData = merchantDataProvider.merchantData.filterNotNull().first()
        // Reads the session result as it is now, without waiting. Anything but Success gives a
        // null session, and the sessionId and public key fall back to empty strings.
        val session = (appDataRepository.observeSessionIdResult().value as? Result.Success)?.data
        // Example: execute("b-7") sends bindingId "b-7" and null card data, and encryptToJwe is
        // not called at all. execute(null) sends a null binding and the card encrypted with the
        // session's ecomPublicKey.
        return PaymentTokenRequestBody(
            sessionId = session?.sessionId.orEmpty(),
            merchantLogin = merchantData.merchantLogin,
            orderId = merchantData.bankInvoiceId,
            bindingId = bindingId,
            encryptedCardData = if (bindingId == null) encryptedDataHandler.encryptToJwe(session?.ecomPublicKey.orEmpty()) else null,
        )
    }

    /**
     * Token failures map to the same WhilePayment state as order failures, so both calls lead to
     * the same failure screen.
     */
    override fun toErrorState(errorEntity: PaymentError): PaymentState.ErrorState.FailureState =
        PaymentState.ErrorState.FailureState.WhilePayment(errorEntity)

    override suspend operator fun invoke(body: PaymentTokenRequestBody, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            // The waiting state goes in before requestPaymentToken, so it covers the whole network
            // call.
            stateHandler.setState(PaymentState.ThreeDsEvent.JustASecond())
            when (val response = ecomApiRepository.requestPaymentToken(body)) {
                is Result.Success -> reducer.dispatch(PaymentHandle.HandlePaymentToken(response.data))
                is Result.Failure -> reducer.dispatch(PaymentHandle.HandleException(handleFailure(body, response.error, dispatcher)))
            }
        }
}
