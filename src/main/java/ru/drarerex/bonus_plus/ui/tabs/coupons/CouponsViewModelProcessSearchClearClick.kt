/*
 * Clears the coupons search field by replacing the state's search with state.search.clearInput()
 * inside an Orbit reduce.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax

private suspend fun Syntax<CouponsScreenState, CouponsSideEffect>.processSearchClearClick() = reduce {
    state.copy(
        search = state.search.clearInput()
    )
}
