/*
 * Turns an ad click into a side effect that opens the advertising dialog for that ad id.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction

private suspend fun Syntax<CouponsScreenState, CouponsSideEffect>.processAdClick(
    id: Long?
) {
    // A null id posts nothing.
    if (id == null) return
    postSideEffect(CouponsSideEffect.OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(id)))
}
