/*
 * Resets the deals search field through clearInput, leaving the rest of the screen state
 * unchanged.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DealsScreenState, DealsSideEffect>.processSearchClearClick() {
    reduce {
        state.copy(search = state.search.clearInput())
    }
}
