/*
 * Sealed set of coupon item kinds: two banner objects with no data, plus coupon partners and
 * headings, each wrapping one network model.
 */
package ru.drarerex.bonus_plus.ui.model

import ru.drarerex.core.model.network.BonusPlusCouponPartner
import ru.drarerex.core.model.network.BonusPlusCouponsHeadings

sealed class CouponsData {
    data object SmallBanners : CouponsData()

    data object BigBanners : CouponsData()

    data class Coupons(val item: BonusPlusCouponPartner) : CouponsData()

    data class Headings(val item: BonusPlusCouponsHeadings) : CouponsData()
}
