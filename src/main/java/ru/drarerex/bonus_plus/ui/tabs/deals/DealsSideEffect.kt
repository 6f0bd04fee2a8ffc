/*
 * Defines one-off deals screen events; navigation is passed on as a MainNavigationAction.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class DealsSideEffect {
    data class OnNavigationAction(
        val action: MainNavigationAction,
    ) : DealsSideEffect()
}
