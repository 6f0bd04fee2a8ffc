package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun SimpleSyntax<SettingsScreenState, SettingsSideEffect>.processEmailChange(
    emailInput: InputTextFieldState,
) {
    // Only emailInput.value is read; its other fields are ignored.
    reduce {
        state.copy(
            emailInput = state.emailInput.updateText(emailInput.value)
        )
    }
}
