/*
 * Flips the push notification flag on each click, so two clicks restore the starting value.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processPushNotificationClick() {
    reduce {
        state.copy(
            pushNotification = !state.pushNotification
        )
    }
}
