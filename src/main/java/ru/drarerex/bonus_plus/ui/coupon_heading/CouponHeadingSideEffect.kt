/*
 * One-off effects for the coupon heading screen; OnNavigationAction is the only subtype declared.
 */
package ru.drarerex.bonus_plus.ui.coupon_heading

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class CouponHeadingSideEffect {

    data class OnNavigationAction(val action: MainNavigationAction) : CouponHeadingSideEffect()

}
