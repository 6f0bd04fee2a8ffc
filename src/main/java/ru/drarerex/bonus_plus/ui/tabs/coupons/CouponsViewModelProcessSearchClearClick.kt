package ru.drarerex.bonus_plus.ui.tabs.coupons

import n30.e_2

/**
 * Only the search field changes; every other state field keeps its value.
 */
private suspend fun e_2<CouponsScreenState, CouponsSideEffect>.processSearchClearClick() = d { context ->
    context.a().copy(
        search = context.a().search.clearInput()
    )
}
