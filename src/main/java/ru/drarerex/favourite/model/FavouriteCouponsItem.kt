/*
 * Defines the row types of a favourite-coupons list as a sealed hierarchy, so a `when` over
 * FavouriteCouponsItem can cover every variant without an else branch.
 */
package ru.drarerex.favourite.model

import android.os.Parcelable
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.DashboardRatio

sealed class FavouriteCouponsItem {

    data class Banners(
        val symName: String,
        val title: String? = null,
        val blockRatio: DashboardRatio?,
        val itemRatio: DashboardRatio?,
        val bannerImageSymname: String? = null,
        var items: List<BannerResponse>,
        val autoscroll: Boolean = false,
        var scrollState: Parcelable? = null,
        var lastScrollAt: Long? = null,
    ) : FavouriteCouponsItem()

    data class CouponsPair(
        val first: CouponProduct,
        val second: CouponProduct?,
    ) : FavouriteCouponsItem()

    data class HorizontalCoupons(
        val title: String?,
        val items: List<CouponProduct>,
        var scrollState: Parcelable? = null,
    ) : FavouriteCouponsItem()
}
