/*
 * Immutable snapshot of the phone entry screen: overall screen status, display texts, the phone
 * input and its error, whether the action is enabled, plus an optional phone-not-exist modal with
 * a separate visibility flag.
 */
package ru.drarerex.auth.ui.recovery.phone

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.ResultModal

data class PhoneScreenState(
    val screenState: ScreenState,

    val title: String = "",
    val subtitle: String = "",
    val btnLabel: String = "",

    val phoneNumberInput: InputTextFieldState = InputTextFieldState(),
    val actionAvailability: Boolean = false,
    val errorMsg: String? = null,

    val phoneNotExistModal: ResultModal? = null,
    val phoneNotExistVisibility: Boolean = false,
)
