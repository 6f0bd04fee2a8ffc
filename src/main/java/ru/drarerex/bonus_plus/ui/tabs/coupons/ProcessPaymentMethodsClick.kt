/*
 * Opens the payment-methods picker by setting openPaymentMethods in the screen state.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax

private suspend fun Syntax<CouponsScreenState, CouponsSideEffect>.processPaymentMethodsClick() {
    reduce { c ->
        c.state.copy(
            openPaymentMethods = true
        )
    }
}
