package ru.drarerex.bonus_plus.ui.tabs.coupons

import n30.e_2

private suspend fun e_2<CouponsScreenState, CouponsSideEffect>.processPaymentMethodsDismiss() {
    // Closing keeps selectedPaymentMethods as they are and triggers no reload.
    d { c ->
        c.a().copy(
            openPaymentMethods = false
        )
    }
}
