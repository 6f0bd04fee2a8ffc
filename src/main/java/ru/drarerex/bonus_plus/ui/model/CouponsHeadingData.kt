/*
 * Sealed set of coupon heading item kinds: one whole coupon partner, or a pair of coupons whose
 * second may be null.
 */
package ru.drarerex.bonus_plus.ui.model

import ru.drarerex.core.model.network.BonusPlusCoupon
import ru.drarerex.core.model.network.BonusPlusCouponPartner

sealed class CouponsHeadingData {
    data class Coupons(val item: BonusPlusCouponPartner) : CouponsHeadingData()

    data class CouponsPair(val first: BonusPlusCoupon, val second: BonusPlusCoupon?) : CouponsHeadingData()
}
