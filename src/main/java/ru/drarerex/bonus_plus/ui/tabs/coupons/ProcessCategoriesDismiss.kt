/*
 * Closes the categories picker by clearing openCategories in the screen state.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax

private suspend fun Syntax<CouponsScreenState, CouponsSideEffect>.processCategoriesDismiss() {
    reduce { c ->
        c.state.copy(
            openCategories = false,
        )
    }
}
