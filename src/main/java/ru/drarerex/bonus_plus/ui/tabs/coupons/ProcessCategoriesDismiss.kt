package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax

private suspend fun Syntax<CouponsScreenState, CouponsSideEffect>.processCategoriesDismiss() {
    // Only openCategories changes; every other field is copied unchanged.
    d { c ->
        c.a().copy(
            openCategories = false,
        )
    }
}
