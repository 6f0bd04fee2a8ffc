/*
 * Puts edited name text into screen state.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processNameChange(
    nameInput: InputTextFieldState,
) {
    // Takes only the text from the passed state and applies it through updateText on the current
    // name field.
    reduce {
        state.copy(
            nameInput = state.nameInput.updateText(nameInput.value)
        )
    }
}
