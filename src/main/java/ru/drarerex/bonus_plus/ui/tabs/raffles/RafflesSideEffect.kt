/*
 * One-off events from the raffles screen; the only kind wraps a main navigation action.
 */
package ru.drarerex.bonus_plus.ui.tabs.raffles

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class RafflesSideEffect {
    data class OnNavigationAction(val action: MainNavigationAction) : RafflesSideEffect()
}
