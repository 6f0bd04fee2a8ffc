/*
 * Sealed set of facilities screen effects; its single case wraps a MainNavigationAction.
 */
package ru.drarerex.facilities

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class FacilitiesSideEffect {

    data class OnNavigationAction(
        val action: MainNavigationAction,
    ) : FacilitiesSideEffect()

}
