/*
 * Defines a closed set of dashboard block kinds, banners and services, so a when over
 * MarketDashboardItem is exhaustive; each wraps network models plus a nullable Parcelable scroll
 * state.
 */
package ru.drarerex.market.model

import android.os.Parcelable
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardBlockLink
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core.model.network.ShopService

sealed class MarketDashboardItem {

    /**
     * title, items and scrollState are mutable yet count in the generated equals and hashCode.
     */
    data class Banners(
        var title: String?,
        val filters: List<Filter>?,
        val blockRatio: DashboardRatio?,
        val itemRatio: DashboardRatio?,
        val imageSymname: String?,
        var items: List<BannerResponse>,
        val more: DashboardBlockLink?,
        var scrollState: Parcelable?,
    ) : MarketDashboardItem()

    data class Services(
        val title: String?,
        val link: DashboardBlockLink?,
        val items: List<ShopService>,
        var scrollState: Parcelable?,
    ) : MarketDashboardItem()
}
