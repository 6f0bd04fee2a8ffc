/*
 * Closes the payment-methods picker and leaves the selected methods unchanged.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax

private suspend fun Syntax<CouponsScreenState, CouponsSideEffect>.processPaymentMethodsDismiss() {
    reduce { c ->
        c.state.copy(
            openPaymentMethods = false
        )
    }
}
