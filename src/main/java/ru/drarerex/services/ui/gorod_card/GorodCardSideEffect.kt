/*
 * One-shot view model events; the only one carries a navigation action.
 */
package ru.drarerex.services.ui.gorod_card

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class GorodCardSideEffect {

    data class OnNavigationAction(val action: MainNavigationAction) : GorodCardSideEffect()
}
