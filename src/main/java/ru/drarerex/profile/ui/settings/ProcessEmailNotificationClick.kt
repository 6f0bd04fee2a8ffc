/*
 * Toggles the email notification flag in screen state on each click.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processEmailNotificationClick() {
    reduce {
        state.copy(emailNotification = !state.emailNotification)
    }
}
