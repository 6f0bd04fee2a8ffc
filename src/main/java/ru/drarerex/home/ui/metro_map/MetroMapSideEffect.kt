/*
 * Defines the one-off effects the metro map screen can emit.
 */
package ru.drarerex.home.ui.metro_map

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class MetroMapSideEffect {

    /**
     * Wraps a main navigation action for the screen's caller to run.
     */
    data class OnNavigationAction(val action: MainNavigationAction) : MetroMapSideEffect()
}
