/*
 * Declares partner operations as RxJava Single calls, from lists, details and categories to
 * favourites, trade points, contacts, deals, coupons, earn and spend info, and map data. Map calls
 * come in pairs: a global form and a per-partner form that adds a partner id to the same
 * parameters.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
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
     * Every parameter has a default, so a bare getPartners() call resolves to this overload, with
     * null coordinates, limit 10 and a null lastElementId.
     */
    fun getPartners(
        latitude: Double? = null,
        longitude: Double? = null,
        limit: Int = 10,
        lastElementId: Long? = null
    ): Single<Partners>

    fun getPartner(id: Long, lat: Double? = null, lon: Double? = null): Single<Partner>

    fun getCategories(): Single<CategoriesResponse>

    /**
     * params is the only required argument, which keeps this overload distinct from the coordinate
     * one.
     */
    fun getPartners(
        params: Map<String, String>,
        categoryId: Long? = null,
        headingId: Long? = null,
        limit: Int = 10,
        lastElementId: Long? = null
    ): Single<Partners>

    fun setFavourite(
        partnerId: Long,
        isFavorite: Boolean
    ): Single<PartnerFavouriting>

    /**
     * As a PublishSubject it delivers only pairs emitted after a subscriber joins; nothing is
     * replayed to late subscribers.
     */
    val favouritesSubject: PublishSubject<Pair<Long, Boolean>>

    fun getLinkedPartners(id: Long): Single<Partners>

    /**
     * Takes the lb and rt latitude and longitude as four non-null Doubles; getPartnerMapData puts
     * a partnerId in front of the same four.
     */
    fun getMapData(
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): Single<MapData>

    fun getPartnersMapBoundingBox(
        latitude: Double?,
        longitude: Double?
    ): Single<MapBoundingBox>

    fun getMapClusterData(lat: Double?, lon: Double?, radius: String?, limit: Int?): Single<PartnerMapCluster>

    fun getPartnerTradePoint(id: Long): Single<MapTradePoint>

    /**
     * Defaults are sort "distance" and limit 1, so a call given only partnerId asks for one result
     * with that sort value.
     */
    fun getTradePoints(
        partnerId: Long?,
        sort: String? = "distance",
        limit: Int? = 1,
        latitude: Double? = null,
        longitude: Double? = null
    ): Single<TradePoints>

    /**
     * Unlike most calls here, contacts require non-null coordinates.
     */
    fun getPartnerContacts(id: Long, latitude: Double, longitude: Double): Single<PartnerContacts>

    fun getPartnerDeals(
        id: Long,
        excludedDealId: Long? = null
    ): Single<PartnerDeals>

    fun getPartnerCoupons(
        id: Long,
        lastElementId: Long? = null,
        limit: Int = 10
    ): Single<CouponsProducts>

    fun getPartnerEarnInfo(id: Long): Single<PartnerEarnInfo>

    fun getPartnerSpendInfo(id: Long): Single<PartnerSpendInfo>

    fun getPartnerMapBoundingBox(
        id: Long,
        latitude: Double?,
        longitude: Double?
    ): Single<MapBoundingBox>

    fun getPartnerMapData(
        partnerId: Long,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): Single<MapData>

    fun getPartnerMapClusterData(
        id: Long,
        lat: Double?,
        lon: Double?,
        radius: String?,
        limit: Int?
    ): Single<PartnerMapCluster>

}
