/*
 * Models the favourites dashboard as a sealed set of block kinds, so a `when` over them can be
 * exhaustive. Each variant pairs its display data with mutable fields, such as `scrollState`.
 * Because those fields are constructor properties, they take part in `equals` and `hashCode`.
 */
package ru.drarerex.favourite.model

import android.os.Parcelable
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.FavouriteEmpty
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.Partner

sealed class FavouriteDashboardItem {

    data class Coupons(
        val title: String?,
        var total: Int?,
        val items: List<CouponProduct>,
        val empty: FavouriteEmpty?,
        val link: Link? = null,
        val isFavouriteBlock: Boolean?,
        val blockType: CouponsBlockType,
        var scrollState: Parcelable? = null,
    ) : FavouriteDashboardItem() {
        /**
         * Tells which source a `Coupons` block lists, so blocks of the same class can still be
         * told apart.
         */
        enum class CouponsBlockType {
            BOUGHT_BEFORE,
            FAVOURITE,
            SUBSCRIPTION,
        }
    }

    data class Partners(
        val title: String?,
        var total: Int?,
        val items: List<Partner>,
        val empty: FavouriteEmpty?,
        var scrollState: Parcelable? = null,
    ) : FavouriteDashboardItem()

    /**
     * The list type is fully qualified because this nested class's name shadows the network
     * `CouponsHeading`.
     */
    data class CouponsHeading(
        val title: String?,
        val items: List<ru.drarerex.core.model.network.CouponsHeading>,
        var scrollState: Parcelable? = null,
    ) : FavouriteDashboardItem()

    /**
     * `items` is a `var` that starts empty, so banners can be filled in after the block is built.
     */
    data class Banners(
        val symName: String,
        val title: String? = null,
        val blockRatio: DashboardRatio?,
        val itemRatio: DashboardRatio?,
        val bannerImageSymname: String? = null,
        var items: List<BannerResponse> = emptyList(),
        val autoscroll: Boolean = false,
        var scrollState: Parcelable? = null,
        var lastScrollAt: Long? = null,
    ) : FavouriteDashboardItem()
}
