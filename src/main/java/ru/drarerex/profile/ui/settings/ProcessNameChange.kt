package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun SimpleSyntax<SettingsScreenState, SettingsSideEffect>.processNameChange(
    nameInput: InputTextFieldState,
) {
    // Only nameInput.value is read; its other fields are ignored.
    reduce {
        state.copy(
            nameInput = state.nameInput.updateText(nameInput.value)
        )
    }
}
