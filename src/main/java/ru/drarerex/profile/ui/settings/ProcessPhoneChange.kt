/*
 * Applies phone edits by passing only the incoming text to updateText on the phone field already
 * held in state.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processPhoneChange(
    phoneInput: InputTextFieldState,
) {
    reduce {
        state.copy(
            phoneInput = state.phoneInput.updateText(phoneInput.value)
        )
    }
}
