/*
 * One-off effects from the notifications screen; the only one is a navigation request carrying a
 * MainNavigationAction.
 */
package ru.drarerex.profile.ui.events.notifications

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class NotificationsSideEffect {

    data class OnNavigationAction(val action: MainNavigationAction) : NotificationsSideEffect()
}
