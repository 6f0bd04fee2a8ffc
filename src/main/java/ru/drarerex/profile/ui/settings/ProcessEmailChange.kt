/*
 * Puts edited email text into screen state.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processEmailChange(
    emailInput: InputTextFieldState,
) {
    // Only the incoming value is used; it is applied through updateText on the current email field
    // state, so the passed state's other fields are ignored.
    reduce {
        state.copy(
            emailInput = state.emailInput.updateText(emailInput.value)
        )
    }
}
