package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<SettingsScreenState, SettingsSideEffect>.processEmailNotificationClick() {
    // A plain negation works because emailNotification is non-null, unlike chatNotification.
    reduce {
        state.copy(emailNotification = !state.emailNotification)
    }
}
