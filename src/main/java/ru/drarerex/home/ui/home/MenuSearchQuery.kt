/*
 * A blank query restores the cached full menu, and any other query asks the view model to load the
 * menu for it.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.menuSearchQuery(
    query: String,
    model: HomeViewModel,
) {
    // Empty and whitespace-only queries are treated alike.
    if (query.isBlank()) {
        reduce { state.copy(menu = model.cachedFullMenu) }
    } else model.loadMenu(query)
}
