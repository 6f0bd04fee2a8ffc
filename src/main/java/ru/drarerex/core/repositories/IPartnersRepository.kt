package ru.drarerex.core.repositories

import kr.p_2
import ks.b_2
import os.t_2
import ru.drarerex.core.model.network.CategoriesResponse
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapTradePoint
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerContacts
import ru.drarerex.core.model.network.PartnerDeals
import ru.drarerex.core.model.network.PartnerEarnInfo
import ru.drarerex.core.model.network.PartnerFavouriting
import ru.drarerex.core.model.network.PartnerMapCluster
import ru.drarerex.core.model.network.PartnerSpendInfo
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.model.network.TradePoints

interface IPartnersRepository {

    /**
     * Every parameter has a default, so getPartners() with no arguments always resolves to this
     * overload rather than the params one.
     */
    fun getPartners(
        latitude: Double? = null,
        longitude: Double? = null,
        limit: Int = 10,
        lastElementId: Long? = null
    ): p_2<Partners>

    fun getPartner(id: Long, lat: Double? = null, lon: Double? = null): p_2<Partner>

    fun getCategories(): p_2<CategoriesResponse>

    /**
     * params has no default and comes first, so this overload needs the map; pass an empty map
     * when there are no extra parameters.
     */
    fun getPartners(
        params: Map<String, String>,
        categoryId: Long? = null,
        headingId: Long? = null,
        limit: Int = 10,
        lastElementId: Long? = null
    ): p_2<Partners>

    fun setFavourite(
        partnerId: Long,
        isFavorite: Boolean
    ): p_2<PartnerFavouriting>

    /**
     * The element type pairs a Long with a Boolean, the same types as setFavourite's partnerId and
     * isFavorite.
     */
    val favouritesSubject: b_2<t_2<Long, Boolean>>

    fun getLinkedPartners(id: Long): p_2<Partners>

    /**
     * All four corners are Double in lbLat, lbLon, rtLat, rtLon order; a swapped order still
     * compiles.
     */
    fun getMapData(
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): p_2<MapData>

    fun getPartnersMapBoundingBox(
        latitude: Double?,
        longitude: Double?
    ): p_2<MapBoundingBox>

    /**
     * radius is a String, not a number, so callers format it themselves; every parameter here may
     * be null.
     */
    fun getMapClusterData(lat: Double?, lon: Double?, radius: String?, limit: Int?): p_2<PartnerMapCluster>

    fun getPartnerTradePoint(id: Long): p_2<MapTradePoint>

    /**
     * Called with only partnerId, this requests one trade point with sort "distance" and no
     * coordinates.
     */
    fun getTradePoints(
        partnerId: Long?,
        sort: String? = "distance",
        limit: Int? = 1,
        latitude: Double? = null,
        longitude: Double? = null
    ): p_2<TradePoints>

    /**
     * Unlike getPartner and getTradePoints, the coordinates here are required and non-null.
     */
    fun getPartnerContacts(id: Long, latitude: Double, longitude: Double): p_2<PartnerContacts>

    fun getPartnerDeals(
        id: Long,
        excludedDealId: Long? = null
    ): p_2<PartnerDeals>

    /**
     * lastElementId comes before limit, the reverse of the other paged calls, so positional
     * arguments do not carry over.
     */
    fun getPartnerCoupons(
        id: Long,
        lastElementId: Long? = null,
        limit: Int = 10
    ): p_2<CouponsProducts>

    fun getPartnerEarnInfo(id: Long): p_2<PartnerEarnInfo>

    fun getPartnerSpendInfo(id: Long): p_2<PartnerSpendInfo>

    /**
     * The partner-scoped map calls mirror the general ones with the partner id prepended.
     */
    fun getPartnerMapBoundingBox(
        id: Long,
        latitude: Double?,
        longitude: Double?
    ): p_2<MapBoundingBox>

    fun getPartnerMapData(
        partnerId: Long,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): p_2<MapData>

    fun getPartnerMapClusterData(
        id: Long,
        lat: Double?,
        lon: Double?,
        radius: String?,
        limit: Int?
    ): p_2<PartnerMapCluster>

}
