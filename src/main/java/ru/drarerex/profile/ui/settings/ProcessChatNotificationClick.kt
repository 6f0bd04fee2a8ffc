/*
 * Flips the chat notification flag in screen state on each click.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processChatNotificationClick() {
    // A null flag counts as off, so null becomes true, false becomes true, and true becomes false.
    val isChangeAllowed = state.chatNotification == true
    reduce {
        state.copy(
            chatNotification = !isChangeAllowed
        )
    }
}
