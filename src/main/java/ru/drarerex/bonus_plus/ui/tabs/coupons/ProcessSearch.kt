/*
 * Copies only the value of the incoming field state into the screen's search field through
 * updateText.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

private suspend fun Syntax<CouponsScreenState, CouponsSideEffect>.processSearch(
    state: InputTextFieldState,
) {
    reduce { c ->
        c.state.copy(
            search = c.state.search.updateText(state.value)
        )
    }
}
