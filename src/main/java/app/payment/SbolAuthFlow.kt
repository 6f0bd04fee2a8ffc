/*
 * Waits 500 ms and runs the initial authorization on the redirect activity. It then sends an SBOL
 * auth event or an unknown-error state to the view model's event sink.
 */
package app.payment

import kotlinx.coroutines.delay
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.response.ErrorEntity

class SbolAuthFlow(private val activity: RedirectActivity) {
    
    suspend fun run() {
        delay(500L)
        // Both !! operators throw if authorizer or viewModel is still null.
        val authResult = activity.authorizer!!.authorize(activity, AuthStep.INITIAL_AUTH)
        val eventSink = activity.viewModel!!.eventSink
        if (authResult.isAuthSuccess) {
            eventSink.send(SbolAuthEvent(authResult.authData as AuthData, SdkAuthRequestBody.AuthMethod.SBOL))
        } else {
            eventSink.send(ErrorStateEvent(ErrorState(ErrorEntity.Unknown)))
        }
    }
}
