package ru.drarerex.bonus_plus.ui.tabs.coupons

import n30.e_2
import ru.drarerex.core.model.entity.PaymentMethod

private suspend fun CouponsViewModel.processPaymentMethodsDoneClick(
    store: e_2<CouponsScreenState, CouponsSideEffect>,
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
