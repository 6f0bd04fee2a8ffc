/*
 * Empties the search field through clearInput, replacing only the search part of the screen state.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import org.orbitmvi.orbit.syntax.Syntax

private suspend fun CashbackViewModel.processSearchClearClick(
    intent: Syntax<CashbackScreenState, CashbackSideEffect>,
) {
    intent.reduce {
        state.copy(search = state.search.clearInput())
    }
}
