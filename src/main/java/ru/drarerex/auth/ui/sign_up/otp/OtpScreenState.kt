/*
 * Describes the one-time-code sign-up screen as a single data value that the UI draws from.
 */
package ru.drarerex.auth.ui.sign_up.otp

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ModalData
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.entity.Timer
import ru.drarerex.core.model.network.ResendChannels

/**
 * Only screenState must be given; texts default to empty, the error and timer to null, and the
 * resend modal starts hidden with no channels.
 */
internal data class OtpScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val btnLabel: String = "",
    val codeInput: InputTextFieldState = InputTextFieldState(),
    val errorMsg: String? = null,
    val timer: Timer? = null,
    val otpModal: ModalData<ResendChannels?> = ModalData(null, ModalState.HIDDEN),
)
