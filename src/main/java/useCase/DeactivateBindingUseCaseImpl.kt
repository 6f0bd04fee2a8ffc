/*
 * Deactivates a card binding in two stages: deactivate builds the request body from a binding id
 * and the current session id, and invoke sends that body through PaymentApi on the given
 * dispatcher. Before the call, invoke puts the shared StateStore into a JustASecond waiting state.
 * The response is then logged through the tracker and turned into an action for the
 * ActionDispatcher. A body built by deactivate is what carries the session id into the request.
 */
package useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import payment.handle.PaymentHandle.HandleException
import payment.handle.PaymentHandle.HandleSuccessBindingDeactivation
import app.ecom.ext.trackIfLogging
import app.payment.api.PaymentApi
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import modern.payments.ecomAndroid.domain.model.request.DeactivateBindingRequestBody
import payment.PaymentSession
import payment.result.PaymentError
import payment.result.Result
import payment.result.foldOrDefault
import payment.state.PaymentState
import payment.state.PaymentState.ThreeDsEvent.JustASecond
import payment.state.StateStore
import store.ActionDispatcher

internal class DeactivateBindingUseCaseImpl(
    private val appDataRepository: PaymentSession,
    private val ecomApiRepository: PaymentApi,
    private val stateHandler: StateStore,
    private val tracker: Tracker,
    private val reducer: ActionDispatcher,
    private val ecomSdkOptionsRepository: SdkOptionsRepository

) : DeactivateBindingUseCase {

    override suspend fun deactivate(bindingId: String): DeactivateBindingRequestBody {
        // The session id is taken from the latest value of the observed session result. If that
        // value is null, or foldOrDefault returns its default, the id becomes an empty string and
        // no error is raised.
        val sessionId = appDataRepository.observeSessionIdResult().value?.foldOrDefault({ it.sessionId }, "") ?: ""
        return DeactivateBindingRequestBody(bindingId = bindingId, sessionId = sessionId)
    }

    /**
     * Any PaymentError raised by this use case is wrapped as the WhileDeactivateBinding failure
     * state.
     */
    override fun toErrorState(errorEntity: PaymentError): PaymentState.ErrorState.FailureState =
        PaymentState.ErrorState.FailureState.WhileDeactivateBinding(errorEntity)

    override suspend operator fun invoke(body: DeactivateBindingRequestBody, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            // The waiting state is set before the request is sent, so it stays in place for the
            // whole network call.
            stateHandler.setState(JustASecond())
            // Only Success and Failure are handled. A success response is not inspected, so any
            // reply body counts as a completed deactivation.
            when (val response = ecomApiRepository.deactivateBinding(body)) {
                is Result.Success -> {
                    tracker.trackIfLogging(
                        ecomSdkOptionsRepository,
                        "invoke(): response success: $response",
                        tag = "DeactivateBindingUseCase"
                    )
                    reducer.dispatch(HandleSuccessBindingDeactivation)
                }
                is Result.Failure -> {
                    tracker.trackIfLogging(
                        ecomSdkOptionsRepository,
                        "invoke(): response failure: $response",
                        tag = "DeactivateBindingUseCase"
                    )
                    // handleFailure comes from the UseCase base and receives the original body and
                    // dispatcher. Its resulting state is wrapped in HandleException so the
                    // dispatcher can act on it.
                    val errorState = handleFailure(body = body, error = response.error, dispatcher = dispatcher)
                    reducer.dispatch(HandleException(errorState))
                }
            }
        }
}
