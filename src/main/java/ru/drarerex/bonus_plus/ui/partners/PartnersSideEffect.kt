/*
 * Events the partners view model posts for the screen to handle: leave the screen, or run a
 * navigation action.
 */
package ru.drarerex.bonus_plus.ui.partners

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class PartnersSideEffect {
    data object OnBackButtonClick : PartnersSideEffect()
    data class OnNavigationAction(val action: MainNavigationAction) : PartnersSideEffect()
}
