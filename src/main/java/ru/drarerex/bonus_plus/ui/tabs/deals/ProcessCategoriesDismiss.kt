/*
 * Hides the deals category panel by setting its visibility flag to false in state.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DealsScreenState, DealsSideEffect>.processCategoriesDismiss() {
    reduce {
        state.copy(isCategoriesVisible = false)
    }
}
