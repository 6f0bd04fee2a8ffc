/*
 * Lists the entries of a partner's coupon row: either one coupon or the single shared More object.
 */
package ru.drarerex.market.model

import ru.drarerex.core.model.network.CouponProduct

sealed class CouponsDashboardPartnerCouponsItem {
    data class Coupon(val coupon: CouponProduct) : CouponsDashboardPartnerCouponsItem()
    object More : CouponsDashboardPartnerCouponsItem()
}
