package ru.drarerex.profile.ui.settings

import n30.e_2
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun e_2<SettingsScreenState, SettingsSideEffect>.processSurnameChange(
    surnameInput: InputTextFieldState,
) {
    // Only the incoming value is used, and any other properties of surnameInput are ignored.
    d { context ->
        context.a().copy(
            surnameInput = context.a().surnameInput.updateText(surnameInput.value)
        )
    }
}
