/*
 * One-off search screen events; the only case wraps a main navigation action.
 */
package ru.drarerex.search

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class SearchSideEffect {
    data class OnNavigationAction(val action: MainNavigationAction) : SearchSideEffect()
}
