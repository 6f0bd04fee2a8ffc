/*
 * Lists the events the OTP screen reports, as a sealed class that handlers can match exhaustively.
 */
package ru.drarerex.auth.ui.sign_up.otp

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.ResendChanelType

internal sealed class OtpViewAction {

    data object OnTechSupportClick : OtpViewAction()

    data object OnRetryClick : OtpViewAction()

    /**
     * Holds the full field state, not only its text.
     */
    data class OnCodeChange(
        val input: InputTextFieldState,
    ) : OtpViewAction()

    data object OnCodeResendClick : OtpViewAction()

    data class OnOtpModalItemClick(
        val type: ResendChanelType,
    ) : OtpViewAction()

    /**
     * Carries a code read from an incoming SMS instead of typed input.
     */
    data class OnSmsIntercepted(
        val code: String,
    ) : OtpViewAction()

    data object OnOtpModalDismiss : OtpViewAction()
}
