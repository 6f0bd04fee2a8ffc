/*
 * Models every kind of block that a home list can hold as one sealed hierarchy. Each variant
 * exposes a blockId and holds a typed items list built from network models. All variants except
 * Menu also keep a mutable scrollState beside their mostly immutable data.
 */
package ru.drarerex.home.model

import android.os.Parcelable
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core.model.network.HomeDashboardCard
import ru.drarerex.core.model.network.HomeDashboardMenuItem
import ru.drarerex.core.model.network.HomeDashboardShopCouponsTab
import ru.drarerex.core.model.network.HomeDashboardStory
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.ShopCouponOrder

/**
 * Because the class is sealed, a when over HomeItem can cover all nine variants without an else
 * branch.
 */
sealed class HomeItem {

    /**
     * It is abstract, so every variant must supply it. It is the only property that all variants
     * share.
     */
    abstract val blockId: Long

    /**
     * items, scrollState and lastScrollAt are var, and data class properties take part in equals
     * and hashCode. Changing them in place therefore changes how two instances compare.
     */
    data class Banners(
        override val blockId: Long,
        var items: List<BannerResponse>,
        val title: String?,
        val filters: List<Filter>?,
        val blockRatio: DashboardRatio?,
        val itemRatio: DashboardRatio?,
        val imageSymname: String?,
        val autoscroll: Boolean,
        val more: Link?,
        var scrollState: Parcelable?,
        var lastScrollAt: Long?,
    ) : HomeItem()

    /**
     * selectedTabIndex is mutable and is not checked against tabs here. An empty tabs list leaves
     * no valid index.
     */
    data class ShopCoupons(
        override val blockId: Long,
        var items: List<CouponProduct>,
        val tabs: List<HomeDashboardShopCouponsTab>,
        var selectedTabIndex: Int,
        val title: String?,
        val more: Link?,
        var scrollState: Parcelable?
    ) : HomeItem()

    data class ShopCouponsCustom(
        override val blockId: Long,
        var items: List<CouponProduct>,
        val title: String?,
        val more: Link?,
        var scrollState: Parcelable?
    ) : HomeItem()

    data class ShopCouponOrders(
        override val blockId: Long,
        var items: List<ShopCouponOrder>,
        val title: String?,
        val filters: List<Filter>?,
        val more: Link?,
        var scrollState: Parcelable?,
    ) : HomeItem()

    data class Partners(
        override val blockId: Long,
        var items: List<Partner>,
        val title: String?,
        val filters: List<Filter>?,
        val more: Link?,
        var scrollState: Parcelable?
    ) : HomeItem()

    data class NearestPartners(
        override val blockId: Long,
        var items: List<Partner>,
        var isGeoEnabled: Boolean,
        val title: String?,
        var scrollState: Parcelable?,
    ) : HomeItem()

    data class Stories(
        override val blockId: Long,
        var items: List<HomeDashboardStory>,
        var scrollState: Parcelable?
    ) : HomeItem()

    /**
     * bankCardState and simBalance are nullable vars, so they can be set after construction.
     */
    data class Wallet(
        override val blockId: Long,
        var items: List<HomeDashboardCard>,
        val title: String?,
        var bankCardState: BankCardState?,
        var simBalance: Float?,
        var scrollState: Parcelable?
    ) : HomeItem()

    /**
     * This is the only variant with no mutable field and no scrollState.
     */
    data class Menu(
        override val blockId: Long,
        val items: List<HomeDashboardMenuItem>
    ) : HomeItem()

}
