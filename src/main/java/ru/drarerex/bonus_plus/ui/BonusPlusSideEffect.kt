/*
 * Screen side effects; the only kind wraps a MainNavigationAction.
 */
package ru.drarerex.bonus_plus.ui

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class BonusPlusSideEffect {
    data class OnNavigationAction(val action: MainNavigationAction) : BonusPlusSideEffect()
}
