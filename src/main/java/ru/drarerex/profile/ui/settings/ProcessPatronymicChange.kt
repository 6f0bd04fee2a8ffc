/*
 * Applies patronymic edits to the settings state.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processPatronymicChange(
    patronymicInput: InputTextFieldState,
) {
    reduce {
        state.copy(
            patronymicInput = state.patronymicInput.updateText(patronymicInput.value)
        )
    }
}
