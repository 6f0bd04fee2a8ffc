/*
 * Immutable state for the phone-entry screen. Only screenState has no default, so a new state
 * starts with empty texts, a disabled action and no error.
 */
package ru.drarerex.profile.ui.settings.change_phone.phone

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState

data class PhoneScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val note: String = "",
    val phoneNumberInput: InputTextFieldState = InputTextFieldState(),
    val actionAvailability: Boolean = false,
    val errorMsg: String? = null,
)
