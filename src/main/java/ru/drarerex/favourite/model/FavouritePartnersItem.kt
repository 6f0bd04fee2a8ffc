/*
 * Models favourite-partner list entries as three sealed cases: a titled row of bought partners, a
 * partner pair, and a banner block. Both row cases hold a mutable scrollState Parcelable, so a
 * scroll position stays with its item.
 */
package ru.drarerex.favourite.model

import android.os.Parcelable
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.FavouriteBoughtPartner
import ru.drarerex.core.model.network.Partner

sealed class FavouritePartnersItem {

    data class HorizontalPartners(
        val title: String?,
        val items: List<FavouriteBoughtPartner>,
        var scrollState: Parcelable? = null,
    ) : FavouritePartnersItem()

    /**
     * A null second lets a pair hold just one partner.
     */
    data class PartnersPair(
        val first: Partner,
        val second: Partner?,
    ) : FavouritePartnersItem()

    /**
     * Items, scrollState and lastScrollAt are vars, so they can change after the block is created,
     * while its layout fields stay fixed.
     */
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
    ) : FavouritePartnersItem()
}
