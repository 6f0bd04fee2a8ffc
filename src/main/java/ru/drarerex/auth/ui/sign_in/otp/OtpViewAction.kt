/*
 * Events the OTP screen reports: button clicks, modal dismissal or item picks, code edits, and
 * codes read from intercepted SMS.
 */
package ru.drarerex.auth.ui.sign_in.otp

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.ResendChanelType

sealed class OtpViewAction {

    data object OnCodeResendClick : OtpViewAction()
    data object OnRetryClick : OtpViewAction()
    data object OnOtpModalDismiss : OtpViewAction()
    data object OnTechSupportClick : OtpViewAction()
    /**
     * Carries the raw code string taken from an SMS rather than typed input.
     */
    data class OnSmsIntercepted(val code: String) : OtpViewAction()
    data class OnCodeChange(val input: InputTextFieldState) : OtpViewAction()
    /**
     * Names the resend channel type chosen in the modal.
     */
    data class OnOtpModalItemClick(val type: ResendChanelType) : OtpViewAction()

}
