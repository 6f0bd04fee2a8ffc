package ru.drarerex.bonus_plus.ui.tabs.coupons

import n30.e_2
import ru.drarerex.core.model.entity.MainNavigationAction

private suspend fun e_2<CouponsScreenState, CouponsSideEffect>.processAdClick(
    id: Long?
) {
    // Without an id there is no dialog to open, so the click is ignored.
    if (id == null) return
    c(CouponsSideEffect.OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(id)))
}
