/*
 * Applies surname edits by passing only the incoming text to updateText on the surname field
 * already held in state.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processSurnameChange(
    surnameInput: InputTextFieldState,
) {
    reduce {
        state.copy(
            surnameInput = state.surnameInput.updateText(surnameInput.value)
        )
    }
}
