/*
 * Finishes a payment after 3-D Secure: invoke sets a JustASecond waiting state, calls
 * finish3dsPayment and turns the response into either a HandlePaymentResult or a HandleException
 * action. Its flow matches Finish3dsMethodUseCase. A success response is still checked for a
 * body-level error code, and only null or "0" count as success. Unlike that class, the block runs
 * with a new SupervisorJob added to the dispatcher.
 */
package useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import payment.handle.PaymentHandle.HandleException
import payment.handle.PaymentHandle.HandlePaymentResult
import app.ecom.ext.trackIfLogging
import app.payment.api.PaymentApi
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import modern.payments.ecomAndroid.domain.model.request.Finish3dsPaymentRequestBody
import payment.result.PaymentError
import payment.result.Result
import payment.state.PaymentState
import payment.state.PaymentState.ThreeDsEvent.JustASecond
import payment.state.StateStore
import store.ActionDispatcher
import useCase.base.UseCase

internal class FinishPaymentUseCase(
    private val ecomApiRepository: PaymentApi,
    private val reducer: ActionDispatcher,
    private val stateHandler: StateStore,
    private val tracker: Tracker,
    private val ecomSdkOptionsRepository: SdkOptionsRepository
) : UseCase<Finish3dsPaymentRequestBody> {

    override fun toErrorState(errorEntity: PaymentError): PaymentState.ErrorState.FailureState =
        PaymentState.ErrorState.FailureState.WhilePayment(errorEntity)

    /**
     * Because the context passed to withContext holds a new SupervisorJob, that job, not the
     * caller's job, becomes the parent of this block. As a result, cancelling the caller does not
     * cancel the block through the parent link.
     */
    override suspend operator fun invoke(body: Finish3dsPaymentRequestBody, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher + SupervisorJob()) {
            stateHandler.setState(JustASecond())
            when (val response = ecomApiRepository.finish3dsPayment(body)) {
                is Result.Success -> {
                    // The log line includes the body's error code, so success responses that carry
                    // a failure code can be told apart in the logs.
                    tracker.trackIfLogging(
                        ecomSdkOptionsRepository,
                        "invoke(): response success: $response, error: ${response.data.errorCode}",
                        tag = "FinishPaymentUseCase"
                    )
                    val errorCode = response.data.errorCode
                    // For example, a response with errorCode "0" dispatches HandlePaymentResult.
                    // One with errorCode "1" and no message becomes a SuccessfulError with code
                    // "1" and an empty description.
                    if (errorCode != null && errorCode != "0") {
                        val errorMessage = response.data.errorMessage ?: ""
                        // handleFailure receives the plain dispatcher, without the SupervisorJob
                        // added to this block's context.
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
                        // The whole response data is passed on, so the reducer side gets the full
                        // payment result rather than just the status.
                        reducer.dispatch(HandlePaymentResult(response.data))
                    }
                }
                is Result.Failure -> {
                    tracker.trackIfLogging(
                        ecomSdkOptionsRepository,
                        "invoke(): response failure: $response",
                        tag = "FinishPaymentUseCase"
                    )
                    // A transport failure skips the error-code check and goes straight to
                    // handleFailure with the API's own error.
                    val errorState = handleFailure(body = body, error = response.error, dispatcher = dispatcher)
                    reducer.dispatch(HandleException(errorState))
                }
            }
        }
}
