/*
 * Sends a binding OTP request for the order screen's session id through the OTP request handler,
 * passing Dispatchers.IO.
 */
package app.payment

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.request.PayBindingOtpRequestBody

class SendBindingOtpJob(private val viewModel: OtpViewModel) {
    
    suspend fun run() {
        val request = PayBindingOtpRequestBody(sessionId = (viewModel.orderScreenViewModel as OrderScreenViewModel).sessionId)
        viewModel.otpRequestHandler.send(request, Dispatchers.IO)
    }
}
