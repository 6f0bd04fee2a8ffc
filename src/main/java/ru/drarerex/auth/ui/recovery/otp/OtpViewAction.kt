/*
 * Inputs the OTP screen can send. The object cases carry no data, while the class cases carry a
 * resend channel type, a new input state, or a code string.
 */
package ru.drarerex.auth.ui.recovery.otp

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.ResendChanelType

sealed class OtpViewAction {

    data object OnCodeResendClick : OtpViewAction()

    data object OnTechSupportClick : OtpViewAction()

    data object OnRetryClick : OtpViewAction()

    data object OnOtpModalDismiss : OtpViewAction()

    data class OnOtpModalItemClick(val type: ResendChanelType) : OtpViewAction()

    /**
     * Carries the whole field state, not just its text.
     */
    data class OnCodeChange(val input: InputTextFieldState) : OtpViewAction()

    data class OnSmsIntercepted(val code: String) : OtpViewAction()

}
