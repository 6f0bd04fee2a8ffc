/*
 * Immutable state for the recovery OTP screen. Since every field is a val, an update replaces the
 * whole value, for example through copy.
 */
package ru.drarerex.auth.ui.recovery.otp

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ModalData
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.entity.Timer
import ru.drarerex.core.model.network.ResendChannels

/**
 * Only screenState has to be passed. Every other field defaults to empty text, no error, no timer,
 * and a hidden modal whose payload is null.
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
