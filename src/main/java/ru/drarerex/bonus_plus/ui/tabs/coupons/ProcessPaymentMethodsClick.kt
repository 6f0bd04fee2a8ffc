package ru.drarerex.bonus_plus.ui.tabs.coupons

import n30.e_2

private suspend fun e_2<CouponsScreenState, CouponsSideEffect>.processPaymentMethodsClick() {
    // Only this flag changes; the dismiss handler sets it back to false.
    d { c ->
        c.a().copy(
            openPaymentMethods = true
        )
    }
}
