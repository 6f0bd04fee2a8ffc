/*
 * Events the code entry screen sends: typing the code, an intercepted SMS code, support and retry
 * taps, and the resend flow.
 */
package ru.drarerex.profile.ui.settings.change_phone.otp

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.ResendChanelType

sealed class OtpViewAction {

    data class OnCodeChange(
        val input: InputTextFieldState
    ) : OtpViewAction()

    data class OnSmsIntercepted(
        val code: String
    ) : OtpViewAction()

    data object OnTechSupportClick : OtpViewAction()

    data object OnCodeResendClick : OtpViewAction()

    /**
     * Carries the channel type picked in the resend modal.
     */
    data class OnOtpModalItemClick(
        val type: ResendChanelType
    ) : OtpViewAction()

    data object OnOtpModalDismiss : OtpViewAction()

    data object OnRetryClick : OtpViewAction()

}
