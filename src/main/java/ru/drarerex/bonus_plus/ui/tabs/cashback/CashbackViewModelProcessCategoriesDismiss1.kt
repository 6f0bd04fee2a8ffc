/*
 * Hides the categories by setting isCategoriesVisible to false in the screen state.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import org.orbitmvi.orbit.syntax.Syntax

private suspend fun CashbackViewModel.processCategoriesDismiss(
    intent: Syntax<CashbackScreenState, CashbackSideEffect>,
) {
    intent.reduce {
        state.copy(isCategoriesVisible = false)
    }
}
