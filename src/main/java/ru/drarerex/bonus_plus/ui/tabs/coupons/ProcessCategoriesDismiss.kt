package ru.drarerex.bonus_plus.ui.tabs.coupons

import n30.e_2

private suspend fun e_2<CouponsScreenState, CouponsSideEffect>.processCategoriesDismiss() {
    // Only openCategories changes; every other field is copied unchanged.
    d { c ->
        c.a().copy(
            openCategories = false,
        )
    }
}
