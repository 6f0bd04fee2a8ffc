package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.PaymentMethod

private suspend fun CouponsViewModel.processPaymentMethodsDoneClick(
    store: Syntax<CouponsScreenState, CouponsSideEffect>,
    paymentMethods: List<PaymentMethod>,
) {

    // Compared before the update; afterwards both would always be equal.
    val shouldReload = store.b().selectedPaymentMethods != paymentMethods

    store.d { c ->
        c.a().copy(
            selectedPaymentMethods = paymentMethods,
        )
    }

    // An unchanged selection keeps the loaded coupons.
    if (shouldReload) loadData(true)
}
