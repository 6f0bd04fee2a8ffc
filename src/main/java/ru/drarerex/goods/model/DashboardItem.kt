package ru.drarerex.goods.model

import android.os.Parcelable
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core.model.network.GoodsCategory

/**
 * A block of the cashback dashboard, in the order the screen shows them.
 */
sealed class DashboardItem {

    /**
     * A banner row: its banners are loaded after the block (items starts empty); scrollState keeps
     * the row's scroll position while the list is rebound, lastScrollAt when the user last scrolled it.
     */
    data class Banners(
        var items: List<BannerResponse>,
        val filters: List<Filter>?,
        val blockRatio: DashboardRatio?,
        val itemRatio: DashboardRatio?,
        val imageSymname: String?,
        val autoscroll: Boolean,
        var scrollState: Parcelable? = null,
        var lastScrollAt: Long? = null,
    ) : DashboardItem()

    /** One row of categories, at most maxColumnsCount of them. */
    data class Categories(
        val items: List<GoodsCategory>,
        val maxColumnsCount: Int,
    ) : DashboardItem()
}
