package ru.drarerex.bonus_plus.ui.tabs.coupons

import n30.e_2
import ru.drarerex.core.model.entity.InputTextFieldState

private suspend fun e_2<CouponsScreenState, CouponsSideEffect>.processSearch(
    state: InputTextFieldState,
) {
    // Only the search text is replaced; other fields are copied unchanged.
    d { c ->
        c.a().copy(
            search = c.a().search.updateText(state.value)
        )
    }
}
