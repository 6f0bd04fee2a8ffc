/*
 * Defines cashback screen side effects; its only variant wraps a main navigation action.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class CashbackSideEffect {
    data class OnNavigationAction(
        val action: MainNavigationAction,
    ) : CashbackSideEffect()
}
