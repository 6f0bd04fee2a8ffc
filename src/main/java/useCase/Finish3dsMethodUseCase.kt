/*
 * Completes the 3-D Secure method step: invoke shows a JustASecond waiting state, calls
 * finish3dsMethod on PaymentApi and routes the outcome to the ActionDispatcher. A transport
 * success is not enough on its own, because the response body can still carry an error code. Only
 * a null code or "0" leads to Handle3dsMethodResult with the response data. Body-level errors and
 * transport failures both pass through handleFailure and end as HandleException actions.
 */
package useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import payment.handle.PaymentHandle.Handle3dsMethodResult
import payment.handle.PaymentHandle.HandleException
import app.ecom.ext.trackIfLogging
import app.payment.api.PaymentApi
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import modern.payments.ecomAndroid.domain.model.request.Finish3dsMethodRequestBody
import payment.result.PaymentError
import payment.result.Result
import payment.state.PaymentState
import payment.state.PaymentState.ThreeDsEvent.JustASecond
import payment.state.StateStore
import store.ActionDispatcher
import useCase.base.UseCase

internal class Finish3dsMethodUseCase(
    private val ecomApiRepository: PaymentApi,
    private val reducer: ActionDispatcher,
    private val stateHandler: StateStore,
    private val tracker: Tracker,
    private val ecomSdkOptionsRepository: SdkOptionsRepository
) : UseCase<Finish3dsMethodRequestBody> {

    /**
     * Errors in this step map to the WhilePayment failure state, the same one FinishPaymentUseCase
     * uses.
     */
    override fun toErrorState(errorEntity: PaymentError): PaymentState.ErrorState.FailureState =
        PaymentState.ErrorState.FailureState.WhilePayment(errorEntity)

    override suspend operator fun invoke(body: Finish3dsMethodRequestBody, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            // The waiting state is published before the request, so observers see it while
            // finish3dsMethod runs.
            stateHandler.setState(JustASecond())
            when (val response = ecomApiRepository.finish3dsMethod(body)) {
                is Result.Success -> {
                    tracker.trackIfLogging(
                        ecomSdkOptionsRepository,
                        "invoke(): response success: $response",
                        tag = "Finish3dsMethodUseCase"
                    )
                    val errorCode = response.data.errorCode
                    // A null code and the code "0" both take the success branch. Any other value,
                    // for example "1", is treated as a failure even though the transport call
                    // succeeded.
                    if (errorCode != null && errorCode != "0") {
                        // A missing message becomes an empty description, so the SuccessfulError
                        // can still be built.
                        val errorMessage = response.data.errorMessage ?: ""
                        // The body-level error is wrapped as a SuccessfulError so it goes through
                        // the same handleFailure path as transport failures, carrying the server's
                        // code and message.
                        val errorState = handleFailure(
                            body = body,
                            error = PaymentError.SuccessfulErrorBase.SuccessfulError(
                                errorCode = errorCode,
                                description = errorMessage
                            ),
                            dispatcher = dispatcher
                        )
                        reducer.dispatch(HandleException(errorState))
                    } else {
                        // The full response data is handed on, so later handling can read the 3-D
                        // Secure method result from it.
                        reducer.dispatch(Handle3dsMethodResult(response.data))
                    }
                }
                is Result.Failure -> {
                    tracker.trackIfLogging(
                        ecomSdkOptionsRepository,
                        "invoke(): response failure: $response",
                        tag = "Finish3dsMethodUseCase"
                    )
                    // The transport error goes to handleFailure unchanged, together with the same
                    // body and dispatcher.
                    val errorState = handleFailure(body = body, error = response.error, dispatcher = dispatcher)
                    reducer.dispatch(HandleException(errorState))
                }
            }
        }
}
