/*
 * Defines the closed set of row kinds a coupons dashboard list can hold; because the base is
 * sealed, a `when` over rows can cover every kind without an else branch.
 */
package ru.drarerex.market.model

import android.os.Parcelable

import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core.model.network.CouponsPartner

sealed class CouponsDashboardItem {
    data class Filters(
        var categoryIds: List<Long>,
        var paymentMethods: List<String>,
        var firstCategoryName: String?,
    ) : CouponsDashboardItem()

    /**
     * The counts are plain Ints with no range check here.
     */
    data class FiltersTitle(
        var isHeadingsEmpty: Boolean,
        var categoriesCount: Int,
        var paymentMethodsCount: Int,
        var couponsCount: Int,
    ) : CouponsDashboardItem()

    /**
     * second is nullable, so a pair may hold just one coupon.
     */
    data class CouponsPair(
        val first: CouponProduct,
        val second: CouponProduct?,
    ) : CouponsDashboardItem()

    /**
     * scrollState is mutable and nullable; null means no state is stored.
     */
    data class Headings(
        val items: List<CouponsHeading>,
        var scrollState: Parcelable?,
    ) : CouponsDashboardItem()

    data class PartnerCoupons(
        val partner: CouponsPartner,
        val items: List<CouponsDashboardPartnerCouponsItem>,
        var scrollState: Parcelable?,
    ) : CouponsDashboardItem()

    object NotFound : CouponsDashboardItem()
}
