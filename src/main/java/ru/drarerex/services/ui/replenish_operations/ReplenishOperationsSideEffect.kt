/*
 * One-off effects for the screen; the single case carries a navigation action to perform.
 */
package ru.drarerex.services.ui.replenish_operations

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class ReplenishOperationsSideEffect {
    data class OnNavigationAction(val action: MainNavigationAction) : ReplenishOperationsSideEffect()
}
