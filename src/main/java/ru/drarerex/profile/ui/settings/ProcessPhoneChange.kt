package ru.drarerex.profile.ui.settings

import n30.e_2
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun e_2<SettingsScreenState, SettingsSideEffect>.processPhoneChange(
    phoneInput: InputTextFieldState,
) {
    // Only the incoming value is used, not the rest of phoneInput.
    d { context ->
        context.a().copy(
            phoneInput = context.a().phoneInput.updateText(phoneInput.value)
        )
    }
}
