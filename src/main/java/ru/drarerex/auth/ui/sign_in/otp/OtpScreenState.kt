/*
 * Immutable UI state for the one-time-code sign-in screen, which a screen builds from screenState
 * alone and then updates via copy.
 */
package ru.drarerex.auth.ui.sign_in.otp

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ModalData
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.entity.Timer
import ru.drarerex.core.model.network.ResendChannels

/**
 * Every field but screenState has a default: empty texts, null errorMsg and timer, and a HIDDEN
 * modal holding no resend channels.
 */
data class OtpScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val btnLabel: String = "",
    val codeInput: InputTextFieldState = InputTextFieldState(),
    val errorMsg: String? = null,
    val timer: Timer? = null,
    val otpModal: ModalData<ResendChannels?> = ModalData(null, ModalState.HIDDEN)
)
