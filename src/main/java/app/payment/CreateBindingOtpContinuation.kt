/*
 * Runs the create-binding OTP request for a binding client and reports progress through the
 * client's state channel. It always sends a loading state first and then exactly one result state.
 * A missing connection yields a retry screen that reruns the same request with the same
 * dispatcher. Any other failure yields an error effect, and success yields the OTP screen built
 * from the returned phone and card number.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.creationOneTimePasswordState

internal class CreateBindingOtpContinuation(
    private val client: BindingClient,
    private val request: CreateBindingOtpParams,
    private val session: kotlinx.coroutines.CoroutineDispatcher
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request starts only after the channel has accepted the loading state.
        client.stateChannel.send(ShowLoadingScreen(LoadingStatus()))

        val response = client.repository.createBindingOtp(request.request, request.fromOtpView)

        val state = when (response) {
            is ContentResponse.Failure -> {
                if (response.error is ErrorEntity.NoInternet) {
                    // Without a connection the screen offers to repeat the same request
                    ActionWrapper(
                        RetryActionJob(client, request, session)
                    ).let { RetryScreenState(it) }
                } else {
                    ErrorEffect(response.error)
                }
            }

            is ContentResponse.Success -> {
                ShowOtpScreen(
                    creationOneTimePasswordState(
                        response.data.mobilePhone,
                        0,
                        cardNumber = response.data.cardNumber
                    )
                )
            }
        }

        client.stateChannel.send(state)
    }
}
