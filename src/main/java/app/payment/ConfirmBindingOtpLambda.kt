/*
 * Confirms the binding OTP and turns the outcome into a single screen event. It emits a loading
 * screen, sends the request body through the store, then maps the response. Success shows the code
 * screen, a missing connection offers a retry, and any other error either returns to the code
 * screen or shows an error. Both events go out through the repository, which must be a
 * ScreenEventBus.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.confirmationOneTimePasswordState

internal class ConfirmBindingOtpLambda(
    private val dependencies: StateHandler,
    private val params: ConfirmBindingOtpParams,
    private val events: CoroutineDispatcher,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException when the repository is not a ScreenEventBus, before
        // any event is sent.
        val eventsChannel = dependencies.repository as ScreenEventBus
        eventsChannel.emit(ShowLoadingScreen(LoadingConfig()))
        val response = dependencies.store.confirmBindingOtp(params.requestBody)
        val oneTimePassword = when (response) {
            is ContentResponse.Success -> {
                // A successful response always builds the state with error code 0.
                val state = confirmationOneTimePasswordState(params.phoneNumber, 0)

                ShowOtpState(state, params.screenData)
            }

            is ContentResponse.Failure -> when (response.error) {
                is ErrorEntity.NoInternet -> {
                    // The retry lambda gets the same dependencies, params and dispatcher, so
                    // retrying repeats this exact confirmation.
                    HandleException(
                        RetryAction(
                            RetryConfirmBindingOtpLambda(
                                dependencies = dependencies,
                                params = params,
                                events = events,
                            )
                        )
                    )
                }

                else -> {
                    // Missing or non-numeric API error codes fall back to 2
                    val state = confirmationOneTimePasswordState(
                        phoneNumber = params.phoneNumber,
                        errorCode = (response.error as? ErrorEntity.ApiError)?.errorCode?.toIntOrNull() ?: 2
                    )

                    // Only these states keep the user on the code screen
                    when (state) {
                        is ConfirmWrongCodeState, is ConfirmRetryState -> {
                            ShowOtpState(state, params.screenData)
                        }

                        else -> {
                            ShowError(error = response.error)
                        }
                    }
                }
            }
        }

        // Each call emits one result event, after the loading event.
        eventsChannel.emit(oneTimePassword)

    }
}
