/*
 * Models the rows of an offers list as a closed set of cases: a single deal, a single partner, a
 * section title, or a carousel of banners or partners, so a `when` over them can be exhaustive.
 */
package ru.drarerex.offers.model

import android.os.Parcelable
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.Filter
import ru.drarerex.core.model.network.Link

sealed class OffersItem {

    data class Deal(val item: DealResponse): OffersItem()

    data class Partner(val item: ru.drarerex.core.model.network.Partner): OffersItem()

    data class Title(val type: OffersItemTitleType, val hasMore: Boolean): OffersItem()

    /**
     * Because items, scrollState and lastScrollAt are `var` primary-constructor properties,
     * changing any of them changes this row's equals and hashCode.
     */
    data class Banners(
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
    ): OffersItem()

    /**
     * Its mutable items, hasMore and scrollState also take part in equals, unlike a plain class
     * field.
     */
    data class Partners(
        var items: List<ru.drarerex.core.model.network.Partner>,
        val title: String?,
        val filters: List<Filter>?,
        var hasMore: Boolean,
        var scrollState: Parcelable?,
    ): OffersItem()
}
