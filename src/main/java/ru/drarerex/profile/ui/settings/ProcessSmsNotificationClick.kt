package ru.drarerex.profile.ui.settings

import n30.e_2

internal suspend fun e_2<SettingsScreenState, SettingsSideEffect>.processSmsNotificationClick() {
    // Inverts the current flag, so two clicks restore the original value.
    d { context ->
        context.a().copy(
            smsNotification = !context.a().smsNotification
        )
    }
}
