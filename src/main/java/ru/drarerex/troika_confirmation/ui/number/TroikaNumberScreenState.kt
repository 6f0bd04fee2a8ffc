/*
 * Holds all the number screen draws: load state, field contents, optional error, and next-button
 * availability, disabled by default.
 */
package ru.drarerex.troika_confirmation.ui.number

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState

data class TroikaNumberScreenState(
    val screenState: ScreenState,
    val troikaNumberInput: InputTextFieldState = InputTextFieldState(),
    val errorMsg: String? = null,
    val actionAvailability: Boolean = false
)
