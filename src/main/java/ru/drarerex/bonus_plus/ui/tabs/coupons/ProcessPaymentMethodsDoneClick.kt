/*
 * Stores the payment methods chosen in the picker and reloads coupons from the first page only
 * when the selection changed.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.PaymentMethod

private suspend fun CouponsViewModel.processPaymentMethodsDoneClick(
    store: Syntax<CouponsScreenState, CouponsSideEffect>,
    paymentMethods: List<PaymentMethod>,
) {

    // This comparison must run before reduce, because afterwards the state already holds the new
    // list.
    val shouldReload = store.state.selectedPaymentMethods != paymentMethods

    store.reduce { c ->
        c.state.copy(
            selectedPaymentMethods = paymentMethods,
        )
    }

    if (shouldReload) loadData(true)
}
