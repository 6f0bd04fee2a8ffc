/*
 * Holds everything the phone-change code entry screen draws as one immutable value. Texts default
 * to empty, and no error or timer shows until one is set. The resend-channel modal starts hidden
 * with no data.
 */
package ru.drarerex.profile.ui.settings.change_phone.otp

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ModalData
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.entity.Timer
import ru.drarerex.core.model.network.ResendChannels

data class OtpScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val btnLabel: String = "",
    val codeInput: InputTextFieldState = InputTextFieldState(),
    val errorMsg: String? = null,
    val timer: Timer? = null,
    val otpModal: ModalData<ResendChannels?> = ModalData(
        data = null,
        state = ModalState.HIDDEN
    )
)
