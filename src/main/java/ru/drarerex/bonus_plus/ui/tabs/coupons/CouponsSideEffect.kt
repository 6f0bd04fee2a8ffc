/*
 * Sealed set of effects from the coupons screen; its single case carries a MainNavigationAction.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import ru.drarerex.core.model.entity.MainNavigationAction

internal sealed class CouponsSideEffect {
    data class OnNavigationAction(
        val action: MainNavigationAction,
    ) : CouponsSideEffect()
}
